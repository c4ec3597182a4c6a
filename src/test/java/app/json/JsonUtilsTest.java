/*
 * Pins JsonUtils' contract as its callers rely on it. Fields serialise in declaration order, and <
 * is written unescaped. Null or empty input gives null, an empty list, an empty map or an empty
 * string instead of throwing. parseMap returns whole numbers as Long and fractions as Double.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** JsonUtils as the repositories, converters and screens call it. */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    /**
     * Static and public so the parser can create instances without an enclosing test object.
     */
    public static class Item {
        String id;
        int count;
        List<String> tags;
    }

    @Test
    public void objectsAndListsRoundTrip() {
        Item item = new Item();
        item.id = "a<b";
        item.count = 3;
        item.tags = Arrays.asList("x", "y");

        String json = JsonUtils.toJson(item);
        // The < character is written as is, not as a unicode escape.
        assertEquals("{\"id\":\"a<b\",\"count\":3,\"tags\":[\"x\",\"y\"]}", json);
        Item back = JsonUtils.fromJson(json, Item.class);
        assertEquals("a<b", back.id);
        assertEquals(Arrays.asList("x", "y"), back.tags);

        List<Item> list = JsonUtils.fromJsonList("[" + json + "," + json + "]", Item.class);
        assertEquals(2, list.size());
        assertEquals(3, list.get(1).count);
    }

    @Test
    public void emptyInputsGiveNullOrEmptyResults() {
        assertNull(JsonUtils.fromJson("", Item.class));
        assertTrue(JsonUtils.fromJsonList(null, Item.class).isEmpty());
        assertEquals("", JsonUtils.toJson(null));
        assertTrue(JsonUtils.parseMap(null).isEmpty());
        assertTrue(JsonUtils.isEmpty(null));
        assertTrue(JsonUtils.isEmpty(new HashMap<>()));
        // isEmpty is true for null and for an empty map, but false for an empty list.
        assertFalse(JsonUtils.isEmpty(new ArrayList<>()));
    }

    @Test
    public void parseMapKeepsWholeNumbersExact() {
        Map<String, Object> map = JsonUtils.parseMap(
                "{\"id\":12345678901234567,\"ratio\":1.5,\"ids\":[1,2],\"child\":{\"ok\":true,\"none\":null}}");
        // 12345678901234567 is above 2^53, where doubles stop holding every integer exactly, so
        // only a Long keeps it intact.
        assertEquals(12345678901234567L, map.get("id"));
        assertEquals(1.5, map.get("ratio"));
        assertEquals(Arrays.asList(1L, 2L), map.get("ids"));
        Map<?, ?> child = (Map<?, ?>) map.get("child");
        assertEquals(Boolean.TRUE, child.get("ok"));
        // A JSON null keeps its key in the map rather than being dropped.
        assertTrue(child.containsKey("none"));
    }
}
