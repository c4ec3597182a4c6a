/*
 * The kids paths of the content backend stand-in: the characters list (biz/program/characters, the
 * kids' Characters tab) and the kids' songs (biz/program/songs, the Songs tab), from kids.json beside
 * this class. Songs are paged by from / count; each song and character carries its pictures as the
 * app's image types, relative to the image host as the app formats them.
 */
package stubs.content;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubs.content.ContentServer.Call;

final class KidsRoutes {

    // the app's content type of a song (main card.ContentType.SONGS); a song plays as a movie asset
    static final String SONG = "Majid Songs";
    static final String CHARACTER = "Character";

    private final JsonObject data;

    KidsRoutes(ContentServer server) {
        data = JsonParser.parseReader(new InputStreamReader(
                KidsRoutes.class.getResourceAsStream("kids.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server.handle("biz/program/characters", c -> characters());
        server.handle("biz/program/songs", this::songs);
    }

    private JsonObject characters() {
        JsonObject resp = new JsonObject();
        resp.addProperty("backgroundImg", data.get("background").getAsString());
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("characters")) {
            JsonObject ch = e.getAsJsonObject().deepCopy();
            String id = ch.get("externalId").getAsString();
            ch.addProperty("type", CHARACTER);
            ch.add("attachments", pictures(id, CHARACTER, "BackgroundImage"));
            list.add(ch);
        }
        resp.add("characters", list);
        return resp;
    }

    private JsonObject songs(Call c) {
        JsonArray all = data.getAsJsonArray("songs");
        int from = Math.max(0, c.intParam("from", 0));
        int count = c.intParam("count", all.size());
        JsonArray contents = new JsonArray();
        for (int i = from; i < all.size() && i < from + count; i++) contents.add(item(all.get(i).getAsJsonObject()));
        JsonObject resp = new JsonObject();
        resp.addProperty("size", all.size());
        resp.add("contents", contents);
        return resp;
    }

    /** A song as the app's lists, search and details read it: a movie asset of the song type. */
    private static JsonObject item(JsonObject data) {
        JsonObject song = data.deepCopy();
        String id = song.get("externalId").getAsString();
        song.addProperty("externalContentId", id);
        song.addProperty("assetExternalId", "a-" + id);
        song.addProperty("type", ContentServer.MOVIE);
        song.addProperty("contentType", SONG);
        song.add("attachments", pictures(id, "HorizontalImage", "Banner"));
        return song;
    }

    /** Every song, as the Songs tab lists them (for the search's Songs section). */
    List<JsonObject> songs() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("songs")) list.add(item(e.getAsJsonObject()));
        return list;
    }

    /** The song (as listed) whose id or asset id is given, or null: its details. */
    JsonObject songItem(String id) {
        JsonObject song = song(id);
        return song == null ? null : item(song);
    }

    /** The song whose id or asset id ("a-" and its id) is given, or null. */
    JsonObject song(String id) {
        for (JsonElement e : data.getAsJsonArray("songs")) {
            JsonObject song = e.getAsJsonObject();
            String own = song.get("externalId").getAsString();
            if (id.equals(own) || id.equals("a-" + own)) return song;
        }
        return null;
    }

    private static JsonArray pictures(String id, String... kinds) {
        JsonArray images = new JsonArray();
        for (String kind : kinds) {
            JsonObject image = new JsonObject();
            image.addProperty("name", kind);
            image.addProperty("value", "/" + id + "-" + kind + ".png");
            images.add(image);
        }
        return images;
    }
}
