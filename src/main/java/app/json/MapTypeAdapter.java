/*
 * read walks the token stream recursively, one call per value, so nested arrays and objects come
 * back as ArrayList and LinkedTreeMap trees of any depth. write ignores that logic and hands the
 * value to a separate default Gson, so this adapter is never re-entered while writing.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson adapter for Map&lt;String, Object&gt; values: whole numbers are read as Long instead of
 * Double, fractions stay Double, and nested objects and arrays become maps and lists.
 */
public class MapTypeAdapter extends TypeAdapter<Object> {

    private static final Gson PLAIN = new Gson();

    @Override
    public Object read(JsonReader in) throws IOException {
        switch (in.peek()) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                // LinkedTreeMap keeps keys in document order. A repeated key keeps only its last
                // value.
                Map<String, Object> map = new LinkedTreeMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                // Reading the number as text keeps its exact digits. "42" becomes Long 42, while
                // "4.2", "1e3" (1000.0) or "9223372036854775808", one past Long's range, fail Long
                // parsing and become Double.
                String number = in.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                // Reached for END_ARRAY, END_OBJECT, NAME or END_DOCUMENT, none of which can start
                // a well-formed value.
                throw new IllegalStateException("Unexpected JSON token: " + in.peek());
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        JsonElement tree = PLAIN.toJsonTree(value);
        PLAIN.getAdapter(JsonElement.class).write(out, tree);
    }
}
