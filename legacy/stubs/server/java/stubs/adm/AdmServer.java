/*
 * Stand-in for the older program's backend (/api/ADM/*): a small working replacement. A local HTTP
 * server (the JDK's com.sun.net.httpserver) answers from its own data file (adm.json beside this
 * class): the channel list and a channel with today's guide, the guide of one or several channels
 * for any day (built from each channel's line-up, which starts at a different show each day),
 * on-demand programs of a channel page by page, a program with its episodes (by id or show id),
 * search over names and descriptions, the video (encodings) of an episode and the static pages.
 * Images point at the server itself. Favorites are not the backend's: the program keeps them in its
 * own database. Only tests and the start command start it; the setting "adtv.server"
 * (ManagerHttpClient) is then set to origin().
 */
package stubs.adm;

import static stubs.content.ContentServer.parseQuery;
import static stubs.content.ContentServer.send;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The data is loaded once and never written back. Insertion-ordered maps make lists, search
 * results and line-ups follow the order of the file.
 */
public final class AdmServer {

    private static final String PREFIX = "/api/ADM/";
    /**
     * 86400: every guide fills exactly one day.
     */
    private static final int DAY_SECONDS = 24 * 3600;
    // a 1x1 PNG served for every image path
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final Gson gson = new Gson();
    /**
     * Keyed by "id". Programs link to a channel through its "channel_id" instead.
     */
    private final Map<String, JsonObject> channels = new LinkedHashMap<>();
    private final Map<String, JsonObject> programs = new LinkedHashMap<>();
    private final JsonObject statics;
    private HttpServer server;
    /**
     * Set only by start. Every image, stream and video URL in the answers begins with it, so start
     * must run before any request is answered.
     */
    private String origin;

    public AdmServer() {
        // Fails at construction when the file is absent, rather than on the first request.
        InputStream in = AdmServer.class.getResourceAsStream("adm.json");
        if (in == null) {
            throw new IllegalStateException("adm.json not on the class path");
        }
        JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        // A duplicate id replaces the earlier entry's value but keeps that entry's position.
        for (JsonElement c : data.getAsJsonArray("channels")) channels.put(str(c, "id"), c.getAsJsonObject());
        for (JsonElement p : data.getAsJsonArray("programs")) programs.put(str(p, "id"), p.getAsJsonObject());
        statics = data.getAsJsonObject("static");
    }

    /** Starts on a free port of 127.0.0.1 (port 0) or the given one. */
    public AdmServer start(int port) throws IOException {
        // Bound to the loopback address only. A backlog of 0 lets the system choose its default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        // Reads the port actually bound, so with port 0 origin carries the port that was chosen.
        origin = "http://127.0.0.1:" + server.getAddress().getPort();
        return this;
    }

    public void stop() {
        // Does nothing before start; 0 stops without waiting for open exchanges.
        if (server != null) server.stop(0);
    }

    /** The scheme, host and port to set as the "adtv.server" setting. */
    public String origin() {
        return origin;
    }

    public static void main(String[] args) throws Exception {
        // An optional first argument gives the port, and one that is not a number fails at
        // startup.
        AdmServer s = new AdmServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ADM backend stand-in at " + s.origin());
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            // Checked before any query parsing, so every path under /images/ returns the same
            // image whatever its name.
            if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", PNG);
                return;
            }
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            // Paths outside the prefix, unknown routes and missing objects all end in 404.
            JsonElement answer = path.startsWith(PREFIX) ? answer(path.substring(PREFIX.length()), query) : null;
            if (answer == null) {
                send(exchange, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            send(exchange, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The JSON answer of a path below /api/ADM/, or null for an unknown path or object. */
    JsonElement answer(String path, Map<String, String> query) {
        // split drops trailing empty strings, so "channel/" is answered like "channel". Only the
        // first two parts are ever read.
        String[] parts = path.split("/");
        switch (parts[0]) {
            case "channel":
                if (parts.length == 1) {
                    JsonArray list = new JsonArray();
                    // The list is sent without guides; a single channel comes with today's guide.
                    for (JsonObject c : channels.values()) list.add(channel(c, null));
                    return data(list);
                }
                JsonObject c = channels.get(parts[1]);
                return c == null ? null : data(channel(c, LocalDate.now()));
            case "epg":
                return epg(query.get("channels"), day(query.get("date")));
            case "programs":
                if (parts.length > 1) {
                    JsonObject p = programs.get(parts[1]);
                    return p == null ? null : data(program(p, true));
                }
                // show_id takes precedence over q, and q over paging.
                if (query.containsKey("show_id")) return byShowId(query.get("show_id"));
                if (query.containsKey("q")) return search(query.get("q"));
                return vodPage(query);
            case "vod":
                // Never null, so an unknown media still answers 200.
                return video(query.get("media_id"));
            case "static":
                // A name missing from the static pages gives null and so 404.
                JsonObject page = parts.length > 1 ? statics.getAsJsonObject(parts[1]) : null;
                return page == null ? null : data(page);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- channels and guide

    private JsonObject channel(JsonObject c, LocalDate guideDay) {
        JsonObject out = new JsonObject();
        out.addProperty("id", str(c, "id"));
        out.addProperty("channel_id", str(c, "channel_id"));
        out.addProperty("name", str(c, "name"));
        // Logo and stream URLs are built from channel_id, not id.
        out.addProperty("logo_image", origin + "/images/channel/" + str(c, "channel_id") + ".png");
        out.addProperty("live_stream_url", origin + "/live/" + str(c, "channel_id") + ".m3u8");
        out.add("colours_scheme", c.get("colours_scheme"));
        if (guideDay != null) {
            JsonObject guide = schedule(c, guideDay);
            // The day's midnight, in the form "yyyy-MM-dd 00:00:00".
            guide.addProperty("dubai_datetime", guideDay + " 00:00:00");
            out.add("tv_guide", guide);
        }
        return out;
    }

    private JsonElement epg(String ids, LocalDate day) {
        // Every listed id must exist, or the request fails with 400.
        if (ids == null || ids.isEmpty()) throw new IllegalArgumentException("channels missing");
        JsonArray list = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject c = channels.get(id);
            if (c == null) throw new IllegalArgumentException("unknown channel " + id);
            list.add(schedule(c, day));
        }
        // one channel asked: its schedule; several: the list of schedules
        return data(ids.contains(",") ? list : list.get(0));
    }

    /** The channel's line-up over the whole day, starting with a different show each day. */
    private JsonObject schedule(JsonObject c, LocalDate day) {
        List<JsonObject> lineup = new ArrayList<>();
        for (JsonObject p : programs.values()) {
            // The program's numeric channel_id is compared as text, so 7 matches a channel whose
            // channel_id is "7" but not "07".
            if (String.valueOf(p.get("channel_id").getAsInt()).equals(str(c, "channel_id"))) lineup.add(p);
        }
        JsonArray items = new JsonArray();
        int at = 0;
        // The start index turns with the day: a line-up of 3 on epoch day 19000 starts at index 1.
        // Programs then repeat in order until the day is full.
        for (int i = (int) (day.toEpochDay() % lineup.size()); at < DAY_SECONDS && !lineup.isEmpty(); i++) {
            JsonObject p = lineup.get(i % lineup.size());
            // The last show is cut so the day ends exactly: a one-hour show with 1800 s left is
            // listed as "00:30:00".
            int duration = Math.min(seconds(str(p, "duration")), DAY_SECONDS - at);
            JsonObject item = new JsonObject();
            item.addProperty("title", str(p, "name"));
            item.addProperty("description", str(p, "description"));
            item.addProperty("scheduleDate", day.toString());
            item.addProperty("startTime", clock(at));
            item.addProperty("duration", clock(duration));
            item.addProperty("showId", String.valueOf(p.get("show_id").getAsInt()));
            item.addProperty("imageMain", image(p, "640x360"));
            items.add(item);
            at += duration;
        }
        JsonObject guide = new JsonObject();
        guide.addProperty("channelId", str(c, "id"));
        guide.add("item", items);
        return guide;
    }

    // ---------------------------------------------------------------- programs

    private JsonElement vodPage(Map<String, String> query) {
        String channel = query.get("channel_id");
        // A missing or non-numeric page defaults to 1 and count to 10. Neither can go below 1.
        int page = Math.max(1, intParam(query, "page", 1));
        int count = Math.max(1, intParam(query, "count", 10));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : programs.values()) {
            if (channel == null || String.valueOf(p.get("channel_id").getAsInt()).equals(channel)) found.add(p);
        }
        // Ceiling division: 23 programs at 10 a page make 3 pages, and page 3 covers begin 20 to
        // end 23. A page past the end gives an empty list.
        int pages = Math.max(1, (found.size() + count - 1) / count);
        int begin = Math.min((page - 1) * count, found.size());
        int end = Math.min(begin + count, found.size());
        JsonArray list = new JsonArray();
        boolean withEpisodes = withEpisodes(query);
        for (JsonObject p : found.subList(begin, end)) list.add(program(p, withEpisodes));
        JsonObject pagination = new JsonObject();
        // next_page is JSON null on the last page.
        if (page < pages) pagination.addProperty("next_page", page + 1);
        else pagination.add("next_page", JsonNull.INSTANCE);
        pagination.addProperty("total_pages", pages);
        pagination.addProperty("result_page", page);
        pagination.addProperty("total_count", found.size());
        // Reported 1-based, with end inclusive: page 3 above reads 21 to 23.
        pagination.addProperty("begin", begin + 1);
        pagination.addProperty("end", end);
        JsonObject out = data(list);
        out.add("pagination", pagination);
        return out;
    }

    private JsonElement search(String q) {
        // Case-insensitive substring match on name or description, using Locale.ROOT. A blank
        // query matches nothing.
        String key = q.trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonObject p : programs.values()) {
            if (!key.isEmpty() && (str(p, "name").toLowerCase(Locale.ROOT).contains(key)
                    || str(p, "description").toLowerCase(Locale.ROOT).contains(key))) {
                list.add(program(p, false));
            }
        }
        return data(list);
    }

    private JsonElement byShowId(String showId) {
        for (JsonObject p : programs.values()) {
            // The first program in file order whose show_id, as text, equals the parameter. No
            // match gives null and so 404.
            if (String.valueOf(p.get("show_id").getAsInt()).equals(showId)) return data(program(p, true));
        }
        return null;
    }

    /** "episodes=true" asks for them, "ignoreepisodes=true" leaves them out of a list. */
    private static boolean withEpisodes(Map<String, String> query) {
        // Both conditions must hold: adding ignoreepisodes=true drops the episodes even when
        // episodes=true is given.
        return "true".equals(query.get("episodes")) && !"true".equals(query.get("ignoreepisodes"));
    }

    private JsonObject program(JsonObject p, boolean withEpisodes) {
        JsonObject out = new JsonObject();
        out.addProperty("id", str(p, "id"));
        out.addProperty("name", str(p, "name"));
        out.addProperty("description", str(p, "description"));
        // showtime is the stored duration text as it is.
        out.addProperty("show_url", origin + "/shows/" + str(p, "id"));
        out.addProperty("showtime", str(p, "duration"));
        out.addProperty("show_id", p.get("show_id").getAsInt());
        out.addProperty("channel_id", p.get("channel_id").getAsInt());
        out.add("images", images(p));
        if (withEpisodes) {
            JsonObject episodes = new JsonObject();
            for (JsonElement e : p.getAsJsonArray("episodes")) {
                JsonObject ep = new JsonObject();
                ep.addProperty("episodetitle", str(e, "title"));
                ep.addProperty("episodedesc", str(e, "description"));
                JsonObject attrs = new JsonObject();
                attrs.addProperty("mediaid", str(e, "media"));
                JsonObject video = new JsonObject();
                // The media id sits inside a "$" object under episodevideo.
                video.add("$", attrs);
                ep.add("episodevideo", video);
                ep.add("episodeimage", images(p));
                // Episodes form an object keyed by episode number as text, so number 3 becomes "3"
                // and a repeated number replaces the earlier episode.
                episodes.add(String.valueOf(e.getAsJsonObject().get("number").getAsInt()), ep);
            }
            out.add("episodes", episodes);
        }
        return out;
    }

    private JsonElement video(String mediaId) {
        // Searches every episode of every program and answers the first whose media equals
        // mediaId. A missing media_id matches none.
        for (JsonObject p : programs.values()) {
            for (JsonElement e : p.getAsJsonArray("episodes")) {
                if (!str(e, "media").equals(mediaId)) continue;
                JsonObject media = new JsonObject();
                media.addProperty("title", str(e, "title"));
                media.addProperty("description", str(e, "description"));
                media.addProperty("media_type", "video");
                media.addProperty("duration_in_milliseconds", e.getAsJsonObject().get("duration_ms").getAsInt());
                // The same fixed value for every media.
                media.addProperty("publish_date", 1700000000);
                JsonArray list = new JsonArray();
                // Always two encodings, 640x360 at 800 and 1280x720 at 2500. size_in_bytes is the
                // bitrate times 1000, so 800 gives 800000.
                int[][] sizes = {{640, 360, 800}, {1280, 720, 2500}};
                for (int[] size : sizes) {
                    JsonObject enc = new JsonObject();
                    enc.addProperty("width", size[0]);
                    enc.addProperty("height", size[1]);
                    enc.addProperty("video_codec", "h264");
                    enc.addProperty("audio_codec", "aac");
                    enc.addProperty("container_type", "Mp4");
                    enc.addProperty("video_bitrate", size[2]);
                    enc.addProperty("audio_bitrate", 128);
                    enc.addProperty("size_in_bytes", size[2] * 1000);
                    // Named by media id and height: media m1 at 720 gives /vod/m1_720.mp4 under
                    // origin.
                    enc.addProperty("file_url", origin + "/vod/" + mediaId + "_" + size[1] + ".mp4");
                    enc.addProperty("primary_use", "mobile");
                    list.add(enc);
                }
                JsonObject encodings = new JsonObject();
                encodings.add("encoding", list);
                media.add("encodings", encodings);
                JsonObject data = new JsonObject();
                data.add("media_data", media);
                return data(data);
            }
        }
        // an unknown media: "data" is null, as the parser expects
        JsonObject none = new JsonObject();
        none.add("data", JsonNull.INSTANCE);
        return none;
    }

    private JsonObject images(JsonObject p) {
        JsonObject images = new JsonObject();
        // Two sizes keyed by "WxH", each pointing at a per-program image path.
        images.addProperty("320x180", image(p, "320x180"));
        images.addProperty("640x360", image(p, "640x360"));
        return images;
    }

    private String image(JsonObject p, String size) {
        return origin + "/images/programs/" + str(p, "id") + "_" + size + ".png";
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject data(JsonElement value) {
        // Wraps every successful answer as {"data": value}.
        JsonObject out = new JsonObject();
        out.add("data", value);
        return out;
    }

    private static LocalDate day(String date) {
        try {
            // A null or empty date means today in the system's default zone. Other text must be an
            // ISO yyyy-MM-dd date, or the request fails with 400.
            return date == null || date.isEmpty() ? LocalDate.now() : LocalDate.parse(date);
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("bad date " + date);
        }
    }

    private static int seconds(String hms) {
        int total = 0;
        // Any number of colon-separated parts, each worth 60 of the next: "01:30:00" gives 5400
        // and "45:00" gives 2700.
        for (String part : hms.split(":")) total = total * 60 + Integer.parseInt(part);
        return total;
    }

    private static String clock(int seconds) {
        // The inverse of seconds, with hours not wrapped: 5400 gives "01:30:00" and 86400 gives
        // "24:00:00".
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static int intParam(Map<String, String> query, String name, int fallback) {
        try {
            // A missing parameter also lands in the catch, since parseInt(null) throws
            // NumberFormatException.
            return Integer.parseInt(query.get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String str(JsonElement e, String name) {
        JsonElement v = e.getAsJsonObject().get(name);
        // A missing or JSON-null member gives "" and numbers come back as text. e itself must be a
        // JSON object.
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
