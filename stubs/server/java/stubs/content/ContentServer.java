/*
 * Stand-in for the content backend: a small working replacement of the server behind VideoApiServer.
 * A local HTTP server (the JDK's com.sun.net.httpserver) that answers the paths VideoApiServer uses
 * from its own data file (content.json beside this class on the class path): page carousels, movies,
 * shows with seasons and episodes, radio series (podcasts, shows of their own content type), live TV
 * and radio channels with a daily EPG, genres, the kids' songs. It pages and
 * filters by the request's parameters, searches by text, keeps the wishlist, watch history and
 * like/dislike counts while it runs, gives play info with a stream URL and DRM fields, and the
 * app-update info. Images and streams point at the server itself. Only tests and the start command
 * start it; ApiConfig.baseUrl is then set to baseUrl().
 *
 * Every answer is the envelope {status, response, msg, code, version}: status 200 or the error code.
 * To extend it (e.g. the account API), add handlers to the path -> handler map: handle(path, h).
 */
package stubs.content;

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
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public final class ContentServer {

    /** What a handler gets: the method, query parameters, JSON body (or null) and request headers. */
    public static final class Call {
        public final String method;
        public final Map<String, String> query;
        public final JsonElement body;
        public final Map<String, List<String>> headers;

        Call(String method, Map<String, String> query, JsonElement body, Map<String, List<String>> headers) {
            this.method = method;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        public String param(String name) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            return value == null ? fallback : Integer.parseInt(value);
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }
    }

    /** Answers one path; returns the envelope's response, or throws ApiError for a failed status. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** A failed answer: the envelope's status (a business code) and msg. */
    public static final class ApiError extends Exception {
        final int status;

        public ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    // content types as the app compares them (main card.ContentType); requests may give them in any case
    static final String MOVIE = "Movie", SERIES = "Series", EPISODE = "Episode", GENRE = "Genre", PODCAST = "Podcast";
    public static final int NOT_FOUND = 1204001;
    public static final int BAD_REQUEST = 4001;
    private static final String PREFIX = "/api/";
    private static final long DAY = 24 * 3600 * 1000L;
    // a 1x1 PNG served for every image path
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final Gson gson = new Gson();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    public final AccountRoutes accounts = new AccountRoutes(this);
    private final JsonObject data;
    private final Map<String, JsonObject> movies = new LinkedHashMap<>();
    private final Map<String, JsonObject> series = new LinkedHashMap<>();
    private final Map<String, JsonObject> seasons = new LinkedHashMap<>();
    private final Map<String, JsonObject> channels = new LinkedHashMap<>();
    private final Map<String, JsonObject> genres = new LinkedHashMap<>();
    private final KidsRoutes kids;

    // state that changes while the server runs
    private final List<String> wishes = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Long> wishTimes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> history = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, int[]> likes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> profileLikes = new ConcurrentHashMap<>();

    private HttpServer server;
    private String host;

    public ContentServer() {
        InputStream in = ContentServer.class.getResourceAsStream("content.json");
        if (in == null) {
            throw new IllegalStateException("content.json not on the class path");
        }
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement g : data.getAsJsonArray("genres")) genres.put(str(g, "id"), g.getAsJsonObject());
        for (JsonElement m : data.getAsJsonArray("movies")) movies.put(str(m, "externalId"), m.getAsJsonObject());
        // radio series (podcasts) are shows of their own content type, outside the catalog's rows
        List<JsonElement> shows = new ArrayList<>();
        data.getAsJsonArray("series").forEach(shows::add);
        data.getAsJsonArray("podcasts").forEach(shows::add);
        for (JsonElement s : shows) {
            series.put(str(s, "externalId"), s.getAsJsonObject());
            for (JsonElement season : s.getAsJsonObject().getAsJsonArray("seasons")) {
                season.getAsJsonObject().addProperty("seriesExternalId", str(s, "externalId"));
                seasons.put(str(season, "externalId"), season.getAsJsonObject());
            }
        }
        for (JsonElement c : data.getAsJsonArray("channels")) channels.put(str(c, "externalChannelId"), c.getAsJsonObject());
        registerContentApi();
        kids = new KidsRoutes(this);
    }

    /** Starts on a free port of 127.0.0.1 (port 0) or the given one. */
    public ContentServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The base URL to set as ApiConfig.baseUrl. */
    public String baseUrl() {
        return host + PREFIX;
    }

    /** Adds or replaces the handler of a path (relative to the base URL, e.g. "biz/video/history"). */
    public void handle(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public static void main(String[] args) throws Exception {
        // the port: the first argument, else -Dcontent.port, else a free one
        ContentServer s = new ContentServer().start(
                args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("content.port", 0));
        System.out.println("Content backend stand-in at " + s.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", PNG);
                return;
            }
            Handler handler = path.startsWith(PREFIX) ? handlers.get(path.substring(PREFIX.length())) : null;
            if (handler == null) {
                send(exchange, 404, "text/plain", ("no handler for " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] raw = exchange.getRequestBody().readAllBytes();
            JsonElement body = raw.length == 0 ? null : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            Call call = new Call(exchange.getRequestMethod(), parseQuery(exchange.getRequestURI().getRawQuery()),
                    body, exchange.getRequestHeaders());
            JsonObject envelope = new JsonObject();
            try {
                envelope.addProperty("status", 200);
                envelope.add("response", gson.toJsonTree(handler.handle(call)));
                envelope.addProperty("msg", "");
            } catch (ApiError e) {
                envelope.addProperty("status", e.status);
                envelope.add("response", JsonNull.INSTANCE);
                envelope.addProperty("msg", e.getMessage());
            }
            envelope.addProperty("code", "");
            envelope.addProperty("version", "1");
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(key, value);
        }
        return query;
    }

    // ---------------------------------------------------------------- content API

    private void registerContentApi() {
        Handler home = c -> page("home_page");
        handle("biz/config/carousels", home);
        handle("biz/config/v1/carousels", c -> page(c.param("page") == null ? "home_page" : c.param("page")));
        handle("biz/config/v1/config", c -> drmConfig());
        handle("biz/config/navigate/bar", c -> {
            JsonObject nav = new JsonObject();
            nav.add("navigate", data.getAsJsonObject("navigation").get("kids".equals(c.param("page")) ? "kids" : "adult"));
            return nav;
        });
        handle("biz/autoupdate/info", this::appUpdate);
        handle("biz/program/v2/genres", c -> wrap(genreItems()));

        // rows by the URL a carousel names
        handle("biz/content/list", c -> page(c, filter(c)));
        handle("biz/content/unified", c -> wrap(page(c, filter(c))));
        handle("biz/content/trending", c -> trending(c));
        handle("biz/content/genres", c -> genreItems());
        handle("biz/live/channels", c -> liveChannels(c.param("type")));
        handle("biz/live/now", c -> liveNow(c.param("type")));

        handle("biz/recommendation/video", this::recommendations);
        handle("biz/recommendation/live", c -> liveChannels("tv"));
        handle("biz/recommendation/similar", this::similar);
        handle("biz/recommendation/aggregate/detail", c -> detail(c.param("contentType"), c.param("externalContentId"),
                c.param("externalSeriesId")));

        handle("biz/video/aggregate/detail", c -> detail(c.param("type"), c.param("externalContentId"),
                c.param("externalSeriesId")));
        handle("biz/video/aggregate", c -> item(movie(c.param("external_asset_id"))));
        handle("biz/video/asset", c -> item(movie(c.param("external_asset_id"))));
        handle("biz/video/trailer/info", this::trailer);
        handle("biz/video/attachment/info", this::trailer);

        handle("biz/tv/show/series", c -> item(show(c.param("series_external_id"))));
        handle("biz/tv/show/seasons", c -> seasonItems(show(c.param("series_external_id"))));
        handle("biz/tv/show/season", c -> seasonItem(season(c.param("season_external_id"))));
        handle("biz/tv/show/episodes", this::episodes);

        handle("biz/live/channel/list", c -> {
            List<Object> list = new ArrayList<>();
            for (String id : split(c.param("channel_ids"))) list.add(channelItem(channel(id)));
            return list;
        });
        handle("biz/program/list", this::programList);
        handle("program/extended", this::programInfo);

        handle("biz/video/playinfo", this::videoPlayInfo);
        handle("biz/live/playinfo", this::livePlayInfo);

        handle("biz/video/history", this::history);
        handle("biz/video/history/update", this::updateHistory);
        handle("biz/profile/wishes", c -> wishList(c));
        handle("biz/profile/wish/add", this::addWish);
        handle("biz/profile/wish/remove", this::removeWish);
        handle("biz/profile/contents/like", this::like);
        handle("biz/profile/contents/rating", c -> {
            List<Object> list = new ArrayList<>();
            for (String id : split(c.param("content_id_list"))) list.add(rating(id));
            return list;
        });

        handle("biz/search/unified", this::search);
    }

    private JsonObject page(String name) throws ApiError {
        JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(name);
        if (page == null) throw new ApiError(NOT_FOUND, "No page " + name);
        JsonObject copy = page.deepCopy();
        copy.addProperty("resourceBaseHost", host + "/images");
        return copy;
    }

    private JsonObject drmConfig() {
        JsonObject drm = data.getAsJsonObject("drm");
        JsonObject config = new JsonObject();
        config.addProperty("host", host);
        config.addProperty("resource-path", "/images");
        config.addProperty("widevine_licenser_vod", host + "/" + str(drm, "widevineLicenserVod"));
        config.addProperty("widevine_licenser_live", host + "/" + str(drm, "widevineLicenserLive"));
        config.addProperty("widevine_certificate", host + "/" + str(drm, "widevineCertificate"));
        return config;
    }

    /**
     * The update info (type, msg) when the client's App-Version code ("name.code") is below the
     * latest one; the promotion message in either case.
     */
    private Object appUpdate(Call c) {
        JsonObject update = data.getAsJsonObject("appUpdate");
        String version = c.header("App-Version");
        int code = 0;
        if (version != null && version.lastIndexOf('.') >= 0) {
            try {
                code = Integer.parseInt(version.substring(version.lastIndexOf('.') + 1));
            } catch (NumberFormatException ignored) {
                code = 0;
            }
        }
        if (code >= update.get("versionCode").getAsInt()) {
            // up to date: no update type, only the promotion message (if any)
            JsonObject promotion = new JsonObject();
            promotion.add("popupMessage", update.get("popupMessage"));
            return promotion;
        }
        return update;
    }

    // ---- catalog

    private List<JsonObject> filter(Call c) {
        String type = c.param("type");
        String genre = c.param("genre");
        boolean kids = "true".equals(c.param("kids"));
        List<JsonObject> all = new ArrayList<>();
        if (type == null || MOVIE.equalsIgnoreCase(type)) all.addAll(movies.values());
        if (type == null || SERIES.equalsIgnoreCase(type)) all.addAll(series.values());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            if (isPodcast(o)) continue;
            if (genre != null && !hasGenre(o, genre)) continue;
            if (kids && !o.get("kids").getAsBoolean()) continue;
            out.add(o);
        }
        if ("year".equals(c.param("sort"))) {
            out.sort(Comparator.comparingInt((JsonObject o) -> o.get("year").getAsInt()).reversed());
        }
        return out;
    }

    /** One page of items: from (default 0) and count (default all). */
    private List<Object> page(Call c, List<JsonObject> list) {
        int from = Math.max(0, c.intParam("from", 0));
        int count = c.intParam("count", list.size());
        List<Object> out = new ArrayList<>();
        for (int i = from; i < list.size() && i < from + count; i++) out.add(item(list.get(i)));
        return out;
    }

    private static JsonObject wrap(List<?> contents) {
        JsonObject w = new JsonObject();
        w.addProperty("size", contents.size());
        w.add("contents", new Gson().toJsonTree(contents));
        return w;
    }

    private boolean hasGenre(JsonObject o, String genre) {
        for (JsonElement g : o.getAsJsonArray("genres")) if (g.getAsString().equals(genre)) return true;
        return false;
    }

    private JsonObject movie(String id) throws ApiError {
        JsonObject m = id == null ? null : movies.get(id);
        if (m == null) throw new ApiError(NOT_FOUND, "No movie " + id);
        return m;
    }

    private JsonObject show(String id) throws ApiError {
        JsonObject s = id == null ? null : series.get(id);
        if (s == null) throw new ApiError(NOT_FOUND, "No series " + id);
        return s;
    }

    private JsonObject season(String id) throws ApiError {
        JsonObject s = id == null ? null : seasons.get(id);
        if (s == null) throw new ApiError(NOT_FOUND, "No season " + id);
        return s;
    }

    private JsonObject channel(String id) throws ApiError {
        JsonObject ch = id == null ? null : channels.get(id);
        if (ch == null) throw new ApiError(NOT_FOUND, "No channel " + id);
        return ch;
    }

    private boolean isSeries(JsonObject o) {
        return o.has("seasons");
    }

    private static boolean isPodcast(JsonObject o) {
        return PODCAST.equals(str(o, "contentType"));
    }

    private JsonArray images(String id) {
        JsonArray images = new JsonArray();
        // named as the app's image types (videores ImageType) that its cards and banners read
        for (String kind : new String[]{"VerticalImage", "HorizontalImage", "SquareImage", "AppleTVImage", "Banner",
                "Logo", "GenreImage", "BackgroundImage"}) {
            JsonObject image = new JsonObject();
            image.addProperty("name", kind);
            image.addProperty("assetName", kind);
            image.addProperty("value", "/" + id + "-" + kind + ".png");
            image.addProperty("url", host + "/images/" + id + "-" + kind + ".png");
            images.add(image);
        }
        return images;
    }

    private JsonArray genreObjects(JsonObject o) {
        JsonArray list = new JsonArray();
        for (JsonElement g : o.getAsJsonArray("genres")) list.add(genres.get(g.getAsString()).deepCopy());
        return list;
    }

    /** A movie or series as the row, detail and list beans read it. */
    private JsonObject item(JsonObject o) {
        String id = str(o, "externalId");
        String type = isSeries(o) ? SERIES : MOVIE;
        JsonObject item = new JsonObject();
        item.addProperty("id", o.get("id").getAsInt());
        item.addProperty("externalId", id);
        item.addProperty("externalContentId", id);
        item.addProperty("name", str(o, "name"));
        item.addProperty("description", str(o, "description"));
        item.addProperty("contentType", isPodcast(o) ? PODCAST : type);
        item.addProperty("type", type);
        item.addProperty("year", o.get("year").getAsInt());
        item.addProperty("prLevel", o.get("prLevel").getAsInt());
        item.add("genreEntityList", genreObjects(o));
        item.add("genres", genreObjects(o));
        item.add("images", images(id));
        item.add("attachments", images(id));
        if (isSeries(o)) {
            item.addProperty("externalSeriesId", id);
            item.addProperty("seriesName", str(o, "name"));
            item.addProperty("numberOfSeasons", o.getAsJsonArray("seasons").size());
        } else {
            item.addProperty("assetExternalId", str(o, "assetExternalId"));
            item.addProperty("duration", o.get("duration").getAsLong());
        }
        int[] counts = likes.getOrDefault(id, new int[2]);
        item.addProperty("seriesRating", counts[0]);
        item.addProperty("seriesRatersCount", counts[0] + counts[1]);
        return item;
    }

    private List<Object> genreItems() {
        List<Object> list = new ArrayList<>();
        for (JsonObject g : genres.values()) {
            JsonObject item = g.deepCopy();
            item.addProperty("contentType", GENRE);
            item.addProperty("type", GENRE);
            item.add("attachments", images(str(g, "externalId")));
            // where a tap on the genre loads its grid: the genre's movies and shows
            JsonObject api = new JsonObject();
            api.addProperty("path", "biz/content/unified");
            JsonObject query = new JsonObject();
            query.addProperty("genre", str(g, "id"));
            api.add("query", query);
            api.addProperty("dataType", "unify");
            item.add("api", api);
            list.add(item);
        }
        return list;
    }

    private List<Object> trending(Call c) {
        // most liked first, then catalog order
        List<JsonObject> list = filter(c);
        list.sort(Comparator.comparingInt((JsonObject o) -> -likes.getOrDefault(str(o, "externalId"), new int[2])[0]));
        List<Object> out = new ArrayList<>();
        for (Object o : page(c, list)) {
            JsonObject item = (JsonObject) o;
            item.addProperty("title", item.get("name").getAsString());
            item.addProperty("id", item.get("externalId").getAsString());
            out.add(item);
        }
        return out;
    }

    private JsonObject detail(String type, String contentId, String seriesId) throws ApiError {
        if (SERIES.equalsIgnoreCase(type) || (contentId == null && seriesId != null)) {
            JsonObject s = show(seriesId != null ? seriesId : contentId);
            JsonObject item = item(s);
            item.add("tvShowSeasons", gson.toJsonTree(seasonItems(s)));
            // the show itself, as a continue-watching card's tap reads it
            JsonObject show = item(s);
            int episodes = 0;
            for (JsonElement season : s.getAsJsonArray("seasons")) episodes += season.getAsJsonObject().get("episodes").getAsInt();
            show.addProperty("numberOfEpisodes", episodes);
            item.add("tvShowSeries", show);
            return item;
        }
        JsonObject song = contentId == null ? null : kids.songItem(contentId);
        return song != null ? song : item(movie(contentId));
    }

    private List<Object> seasonItems(JsonObject s) {
        List<Object> list = new ArrayList<>();
        for (JsonElement season : s.getAsJsonArray("seasons")) list.add(seasonItem(season.getAsJsonObject()));
        return list;
    }

    private JsonObject seasonItem(JsonObject season) {
        JsonObject s = series.get(str(season, "seriesExternalId"));
        JsonObject item = new JsonObject();
        item.addProperty("externalId", str(season, "externalId"));
        item.addProperty("seasonNumber", str(season, "seasonNumber"));
        item.addProperty("name", str(s, "name") + " - Season " + str(season, "seasonNumber"));
        item.addProperty("year", String.valueOf(s.get("year").getAsInt()));
        item.addProperty("seriesExternalId", str(s, "externalId"));
        item.addProperty("seriesName", str(s, "name"));
        item.addProperty("numberOfEpisodes", season.get("episodes").getAsInt());
        item.add("attachments", images(str(season, "externalId")));
        return item;
    }

    private JsonObject episode(JsonObject season, int number) {
        String seasonId = str(season, "externalId");
        String id = seasonId + "-e" + number;
        JsonObject e = new JsonObject();
        e.addProperty("name", "Episode " + number);
        e.addProperty("displayName", "Episode " + number);
        e.addProperty("assetExternalId", id);
        e.addProperty("description", "Episode " + number + " of season " + str(season, "seasonNumber"));
        e.addProperty("duration", season.get("episodeMinutes").getAsLong() * 60);
        e.add("attachments", images(id));
        JsonObject ref = new JsonObject();
        ref.addProperty("episodeNumber", number);
        ref.addProperty("seasonNumber", str(season, "seasonNumber"));
        ref.addProperty("seasonExternalId", seasonId);
        ref.addProperty("seriesExternalId", str(season, "seriesExternalId"));
        e.add("tvShowReference", ref);
        // release window start: season n of a show from year y comes out in year y + n - 1, an episode a week
        Calendar release = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        release.clear();
        release.set(series.get(str(season, "seriesExternalId")).get("year").getAsInt()
                + Integer.parseInt(str(season, "seasonNumber")) - 1, Calendar.JANUARY, 1);
        e.addProperty("windowStart", release.getTimeInMillis() + (number - 1) * 7 * DAY);
        return e;
    }

    private Object episodes(Call c) throws ApiError {
        JsonObject season = season(c.param("season_external_id"));
        int total = season.get("episodes").getAsInt();
        int from = Math.max(0, c.intParam("from", 0));
        int count = c.intParam("count", total);
        boolean desc = "desc".equalsIgnoreCase(c.param("order"));
        List<Object> contents = new ArrayList<>();
        for (int i = from; i < total && i < from + count; i++) {
            contents.add(episode(season, desc ? total - i : i + 1));
        }
        JsonObject w = new JsonObject();
        w.addProperty("size", total);
        w.add("contents", gson.toJsonTree(contents));
        return w;
    }

    /** The episode, season, series, movie or kids' song that an asset id names. */
    private JsonObject playable(String id) throws ApiError {
        JsonObject song = kids.song(id);
        if (song != null) return song;
        for (JsonObject m : movies.values()) {
            if (id.equals(str(m, "externalId")) || id.equals(str(m, "assetExternalId"))) return m;
        }
        int e = id.lastIndexOf("-e");
        if (e > 0 && seasons.containsKey(id.substring(0, e))) {
            JsonObject season = seasons.get(id.substring(0, e));
            int number = Integer.parseInt(id.substring(e + 2));
            if (number >= 1 && number <= season.get("episodes").getAsInt()) {
                JsonObject ep = episode(season, number);
                ep.addProperty("externalId", id);
                ep.addProperty("seriesExternalId", str(season, "seriesExternalId"));
                return ep;
            }
        }
        throw new ApiError(NOT_FOUND, "No content " + id);
    }

    private Object trailer(Call c) throws ApiError {
        String id = c.param("assetExternalId") != null ? c.param("assetExternalId") : c.param("externalContentId");
        if (id == null) id = c.param("externalSeriesId");
        if (id == null) throw new ApiError(BAD_REQUEST, "a content id is required");
        if (!series.containsKey(id)) playable(id); // NOT_FOUND for an unknown id
        JsonObject info = new JsonObject();
        info.addProperty("url", host + "/stream/" + id + "/trailer.m3u8");
        info.addProperty("playingUrl", host + "/stream/" + id + "/trailer.m3u8");
        info.addProperty("duration", 120);
        JsonObject trailer = new JsonObject();
        trailer.add("attachmentPlayingInfo", info);
        trailer.addProperty("trailerDuration", 120);
        return trailer;
    }

    // ---- recommendations and search

    /** Items not yet watched, those of the genres watched last first; count (default 10). */
    private Object recommendations(Call c) {
        List<String> watchedGenres = new ArrayList<>();
        synchronized (history) {
            for (String id : history.keySet()) {
                JsonObject o = movies.containsKey(id) ? movies.get(id) : series.get(id);
                if (o != null) for (JsonElement g : o.getAsJsonArray("genres")) watchedGenres.add(0, g.getAsString());
            }
        }
        List<JsonObject> list = filter(c);
        list.removeIf(o -> history.containsKey(str(o, "externalId")));
        list.sort(Comparator.comparingInt(o -> {
            int best = Integer.MAX_VALUE;
            for (JsonElement g : o.getAsJsonArray("genres")) {
                int at = watchedGenres.indexOf(g.getAsString());
                if (at >= 0) best = Math.min(best, at);
            }
            return best;
        }));
        return page(new Call(c.method, withDefault(c.query, "count", "10"), c.body, c.headers), list);
    }

    /** Items sharing a genre with the content named by content_id / externalContentId. */
    private Object similar(Call c) throws ApiError {
        String id = c.param("content_id") != null ? c.param("content_id") : c.param("externalContentId");
        JsonObject o = id == null ? null : movies.containsKey(id) ? movies.get(id) : series.get(id);
        if (o == null) throw new ApiError(NOT_FOUND, "No content " + id);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject other : movies.values()) if (other != o && sharesGenre(o, other)) list.add(other);
        for (JsonObject other : series.values()) {
            if (other != o && !isPodcast(other) && sharesGenre(o, other)) list.add(other);
        }
        return wrap(page(new Call(c.method, withDefault(c.query, "count", "10"), c.body, c.headers), list));
    }

    private boolean sharesGenre(JsonObject a, JsonObject b) {
        for (JsonElement g : a.getAsJsonArray("genres")) if (hasGenre(b, g.getAsString())) return true;
        return false;
    }

    /**
     * text matched in names and descriptions, in the categories asked for: the app's search sections
     * ("adtv" movies and shows, "Sports" the Sports genre's titles, "kids_plus_tvshows" the kids'
     * titles, "Songs" the kids' songs, "Radio" the radio series) or movie, series and live.
     */
    private Object search(Call c) throws ApiError {
        String text = c.param("text");
        if (text == null) throw new ApiError(BAD_REQUEST, "text is required");
        String needle = text.toLowerCase(Locale.ROOT);
        List<String> categories = split(c.param("categories"));
        boolean all = categories.isEmpty();
        List<JsonObject> hits = new ArrayList<>();
        List<JsonObject> catalog = new ArrayList<>(movies.values());
        catalog.addAll(series.values());
        for (JsonObject o : catalog) {
            if (!matches(o, needle)) continue;
            boolean wanted;
            if (isPodcast(o)) {
                wanted = all || categories.contains("Radio");
            } else {
                wanted = all || categories.contains("adtv")
                        || containsIgnoreCase(categories, isSeries(o) ? SERIES : MOVIE)
                        || categories.contains("Sports") && hasGenre(o, sportsGenre())
                        || categories.contains("kids_plus_tvshows") && o.get("kids").getAsBoolean();
            }
            if (wanted) hits.add(searchItem(item(o)));
        }
        if (all || categories.contains("Songs")) {
            for (JsonObject song : kids.songs()) if (matches(song, needle)) hits.add(song);
        }
        if (all || categories.contains("live")) {
            for (JsonObject ch : channels.values()) if (matches(ch, needle)) hits.add(searchItem(channelItem(ch)));
        }
        int from = Math.max(0, c.intParam("from", 0));
        int count = c.intParam("count", 30);
        JsonObject resp = new JsonObject();
        resp.addProperty("size", hits.size());
        resp.add("list", gson.toJsonTree(hits.subList(Math.min(from, hits.size()), Math.min(from + count, hits.size()))));
        return resp;
    }

    private String sportsGenre() {
        for (JsonObject g : genres.values()) if ("Sports".equals(str(g, "name"))) return str(g, "id");
        return null;
    }

    private static boolean containsIgnoreCase(List<String> list, String value) {
        for (String s : list) if (s.equalsIgnoreCase(value)) return true;
        return false;
    }

    private static boolean matches(JsonObject o, String needle) {
        return str(o, "name").toLowerCase(Locale.ROOT).contains(needle)
                || (o.has("description") && str(o, "description").toLowerCase(Locale.ROOT).contains(needle));
    }

    private static JsonObject searchItem(JsonObject item) {
        JsonObject hit = item.deepCopy();
        hit.remove("genres");
        hit.remove("genreEntityList");
        // a show's id as the search bean reads it
        if (hit.has("externalSeriesId")) hit.add("seriesExternalId", hit.get("externalSeriesId"));
        return hit;
    }

    // ---- live and EPG

    private JsonObject channelItem(JsonObject ch) {
        String id = str(ch, "externalChannelId");
        JsonObject item = new JsonObject();
        item.addProperty("id", ch.get("id").getAsInt());
        item.addProperty("externalChannelId", id);
        item.addProperty("channelExternalId", id);
        item.addProperty("name", str(ch, "name"));
        item.addProperty("longName", str(ch, "name"));
        item.addProperty("number", ch.get("number").getAsInt());
        item.addProperty("category", str(ch, "category"));
        item.addProperty("contentType", "radio".equals(str(ch, "type")) ? "radio" : "live");
        item.addProperty("type", str(ch, "type"));
        item.addProperty("url", host + "/live/" + id + "/index.m3u8");
        item.add("attachments", images(id));
        long now = System.currentTimeMillis();
        item.add("programs", gson.toJsonTree(programs(ch, now, now + 1)));
        return item;
    }

    private List<Object> liveChannels(String type) {
        List<Object> list = new ArrayList<>();
        for (JsonObject ch : channels.values()) {
            if (type == null || type.equals(str(ch, "type"))) list.add(channelItem(ch));
        }
        return list;
    }

    /**
     * A live row: per channel of the type, what is on now (the programme's ids, description and times,
     * if one is on) with the channel, typed as a channel card so that a tap opens the live player.
     */
    private List<Object> liveNow(String type) {
        List<Object> list = new ArrayList<>();
        for (Object o : liveChannels(type)) {
            JsonObject channel = (JsonObject) o;
            JsonObject item = new JsonObject();
            item.addProperty("type", "Channel");
            item.addProperty("name", str(channel, "name"));
            item.addProperty("channelExternalId", str(channel, "externalChannelId"));
            item.addProperty("channelId", str(channel, "id"));
            item.add("channel", channel);
            for (JsonElement p : channel.getAsJsonArray("programs")) {
                for (String key : new String[]{"id", "referenceProgramId", "description", "startDate", "endDate", "attachments"}) {
                    item.add(key, p.getAsJsonObject().get(key));
                }
            }
            list.add(item);
        }
        return list;
    }

    /** The channel's programmes (its daily schedule, every day, UTC) that overlap [start, end). */
    private List<JsonObject> programs(JsonObject ch, long start, long end) {
        List<JsonObject> out = new ArrayList<>();
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.setTimeInMillis(start - DAY);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        for (long d = day.getTimeInMillis(); d < end; d += DAY) {
            for (JsonElement slot : ch.getAsJsonArray("schedule")) {
                JsonObject s = slot.getAsJsonObject();
                long from = d + s.get("startMinute").getAsLong() * 60000L;
                long to = from + s.get("minutes").getAsLong() * 60000L;
                if (to <= start || from >= end) continue;
                JsonObject p = new JsonObject();
                String programId = str(ch, "externalChannelId") + "-" + from;
                p.addProperty("id", (int) (from / 60000L % Integer.MAX_VALUE));
                p.addProperty("referenceProgramId", programId);
                p.addProperty("name", str(s, "name"));
                p.addProperty("description", str(s, "name") + " on " + str(ch, "name"));
                p.addProperty("startDate", from);
                p.addProperty("endDate", to);
                p.add("attachments", images(programId));
                out.add(p);
            }
        }
        return out;
    }

    private Object programList(Call c) throws ApiError {
        String start = c.param("startDate");
        String end = c.param("endDate");
        if (start == null || end == null) throw new ApiError(BAD_REQUEST, "startDate and endDate are required");
        List<Object> list = new ArrayList<>();
        for (String id : split(c.param("channelIDs"))) {
            JsonObject ch = channel(id);
            JsonObject resp = new JsonObject();
            resp.addProperty("channelExternalId", id);
            resp.addProperty("channelId", ch.get("id").getAsInt());
            resp.add("programs", gson.toJsonTree(programs(ch, Long.parseLong(start), Long.parseLong(end))));
            list.add(resp);
        }
        return list;
    }

    private Object programInfo(Call c) throws ApiError {
        String id = c.param("program_external_id");
        int dash = id == null ? -1 : id.lastIndexOf('-');
        if (dash > 0 && channels.containsKey(id.substring(0, dash))) {
            long start = Long.parseLong(id.substring(dash + 1));
            for (JsonObject p : programs(channels.get(id.substring(0, dash)), start, start + 1)) {
                if (p.get("startDate").getAsLong() == start) return p;
            }
        }
        throw new ApiError(NOT_FOUND, "No program " + id);
    }

    // ---- playback

    private Object videoPlayInfo(Call c) throws ApiError {
        String id = c.param("video_external_id");
        if (id == null) throw new ApiError(BAD_REQUEST, "video_external_id is required");
        JsonObject content = playable(c.param("asset_external_id") != null ? c.param("asset_external_id") : id);
        JsonObject seen = history.get(id);
        JsonObject info = new JsonObject();
        info.addProperty("identifier", id);
        info.addProperty("filename", id + ".mpd");
        info.addProperty("protocol", "DASH");
        info.addProperty("url", host + "/stream/" + id + "/index.mpd?session=" + c.param("url_session_id"));
        info.addProperty("duration", content.get("duration").getAsInt());
        info.addProperty("position", "true".equals(c.param("resume")) && seen != null ? seen.get("viewDuration").getAsInt() : 0);
        info.addProperty("token", token(id, c.param("url_session_id")));
        info.addProperty("SubtitlesPathEn", host + "/stream/" + id + "/en.vtt");
        info.addProperty("SubtitlesPathAr", host + "/stream/" + id + "/ar.vtt");
        return info;
    }

    private Object livePlayInfo(Call c) throws ApiError {
        JsonObject ch = channel(c.param("channelExternalId"));
        long seconds = data.getAsJsonObject("drm").get("casTokenSeconds").getAsLong();
        long expiry = System.currentTimeMillis() / 1000 + seconds;
        JsonObject info = new JsonObject();
        info.addProperty("channelId", ch.get("id").getAsInt());
        info.addProperty("playingUrl", host + "/live/" + str(ch, "externalChannelId") + "/index.m3u8");
        info.addProperty("casToken", token(str(ch, "externalChannelId"), String.valueOf(expiry)));
        info.addProperty("casTokenExpiration", (int) seconds);
        info.addProperty("urlExpiration", String.valueOf(expiry));
        info.addProperty("resumePosition", "0");
        return info;
    }

    private static String token(String id, String salt) {
        return Base64.getUrlEncoder().withoutPadding()
                .encodeToString((id + ":" + salt).getBytes(StandardCharsets.UTF_8));
    }

    // ---- watch history, wishlist, likes (kept while the server runs)

    private Object updateHistory(Call c) throws ApiError {
        JsonObject body = c.body == null ? null : c.body.getAsJsonObject();
        String id = body == null ? null : str(body, "contentId");
        if (id == null) throw new ApiError(BAD_REQUEST, "contentId is required");
        JsonObject content = playable(id);
        int seen = body.has("viewDuration") ? body.get("viewDuration").getAsInt() : 0;
        int duration = Math.max(1, content.get("duration").getAsInt());
        JsonObject entry = new JsonObject();
        entry.addProperty("viewDuration", seen);
        entry.addProperty("viewPercentage", Math.min(100, seen * 100 / duration));
        entry.addProperty("viewSource", body.has("viewSource") ? str(body, "viewSource") : "");
        entry.addProperty("lastViewTime", String.valueOf(System.currentTimeMillis()));
        synchronized (history) {
            history.remove(id);
            history.put(id, entry);
        }
        return entry;
    }

    /** Newest first; contentId (one id or a comma-joined list) narrows to those items; offset / limit page it. */
    private Object history(Call c) throws ApiError {
        List<String> ids;
        synchronized (history) {
            ids = new ArrayList<>(history.keySet());
        }
        Collections.reverse(ids);
        String only = c.param("contentId");
        List<Object> list = new ArrayList<>();
        int offset = Math.max(0, c.intParam("offset", 0));
        int limit = c.intParam("limit", ids.size());
        for (String id : ids) {
            if (only != null && !Arrays.asList(only.split(",")).contains(id)) continue;
            JsonObject content = playable(id);
            JsonObject entry = history.get(id).deepCopy();
            JsonObject video = new JsonObject();
            video.addProperty("id", id);
            video.addProperty("name", str(content, "name"));
            video.addProperty("type", content.has("tvShowReference") ? EPISODE : MOVIE);
            entry.add("content", video);
            entry.addProperty("assetExternalId", id);
            entry.addProperty("contentType", content.has("tvShowReference") ? SERIES : MOVIE);
            entry.addProperty("type", content.has("tvShowReference") ? EPISODE : MOVIE);
            entry.addProperty("description", str(content, "description"));
            entry.add("attachments", images(id));
            if (content.has("tvShowReference")) {
                JsonObject ref = content.getAsJsonObject("tvShowReference");
                entry.add("tvShowReference", ref);
                video.addProperty("seriesId", str(ref, "seriesExternalId"));
                entry.addProperty("seriesId", str(ref, "seriesExternalId"));
                entry.addProperty("seriesName", str(series.get(str(ref, "seriesExternalId")), "name"));
                entry.addProperty("seasonNumber", str(ref, "seasonNumber"));
                entry.addProperty("episodeNumber", ref.get("episodeNumber").getAsInt());
            }
            list.add(entry);
        }
        return list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size()));
    }

    private Object addWish(Call c) throws ApiError {
        JsonObject body = c.body == null ? null : c.body.getAsJsonObject();
        String id = body == null ? null : str(body, "external_content_id");
        if (wished(id) == null) {
            throw new ApiError(NOT_FOUND, "No content " + id);
        }
        boolean added = false;
        synchronized (wishes) {
            if (!wishes.contains(id)) {
                wishes.add(0, id);
                wishTimes.put(id, System.currentTimeMillis());
                added = true;
            }
        }
        return wishResult(added ? "success" : "exists", id);
    }

    private Object removeWish(Call c) throws ApiError {
        String id = c.param("external_content_id");
        if (id == null || !wishes.remove(id)) throw new ApiError(NOT_FOUND, "Not in the list: " + id);
        wishTimes.remove(id);
        return wishResult("success", id);
    }

    /** The movie (by content or asset id, as the app adds movies), show or kids' song that a wish names, or null. */
    private JsonObject wished(String id) {
        if (id == null) return null;
        if (series.containsKey(id)) return series.get(id);
        if (kids.song(id) != null) return kids.song(id);
        for (JsonObject m : movies.values()) {
            if (id.equals(str(m, "externalId")) || id.equals(str(m, "assetExternalId"))) return m;
        }
        return null;
    }

    private JsonObject wishResult(String status, String id) {
        JsonObject resp = new JsonObject();
        resp.addProperty("status", status);
        resp.addProperty("message", id);
        return resp;
    }

    /** The wishlist, newest first; type (Movie / Series, any case), from and count narrow it. */
    private Object wishList(Call c) {
        List<String> ids;
        synchronized (wishes) {
            ids = new ArrayList<>(wishes);
        }
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) {
            JsonObject song = kids.songItem(id);
            JsonObject item = song != null ? song : item(wished(id));
            if (c.param("type") != null && !c.param("type").equalsIgnoreCase(item.get("contentType").getAsString())) continue;
            item.addProperty("id", id);
            item.addProperty("externalContentId", id);
            item.addProperty("addToListTime", wishTimes.getOrDefault(id, 0L));
            list.add(item);
        }
        return sub(c, list);
    }

    private List<Object> sub(Call c, List<JsonObject> list) {
        int from = Math.max(0, c.intParam("from", 0));
        int count = c.intParam("count", list.size());
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + count, list.size())));
    }

    /** Sets the profile's like (true) or dislike (false) of each id and gives the new counts. */
    private Object like(Call c) throws ApiError {
        List<String> ids = split(c.param("content_ids"));
        String profile = c.param("profile_id");
        if (ids.isEmpty() || c.param("like") == null) throw new ApiError(BAD_REQUEST, "content_ids and like are required");
        boolean like = Boolean.parseBoolean(c.param("like"));
        JsonObject last = null;
        for (String id : ids) {
            if (!movies.containsKey(id) && !series.containsKey(id)) throw new ApiError(NOT_FOUND, "No content " + id);
            String key = profile + "/" + id;
            synchronized (likes) {
                int[] counts = likes.computeIfAbsent(id, k -> new int[2]);
                Boolean before = profileLikes.put(key, like);
                if (before != null) counts[before ? 0 : 1]--;
                counts[like ? 0 : 1]++;
            }
            last = rating(id);
            last.addProperty("liked", like);
        }
        return last;
    }

    private JsonObject rating(String id) {
        int[] counts = likes.getOrDefault(id, new int[2]);
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("rating", counts[0]);
        r.addProperty("ratersCount", counts[0] + counts[1]);
        return r;
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, String> withDefault(Map<String, String> query, String key, String value) {
        Map<String, String> copy = new HashMap<>(query);
        copy.putIfAbsent(key, value);
        return copy;
    }

    private static List<String> split(String list) {
        List<String> out = new ArrayList<>();
        if (list == null) return out;
        for (String s : list.split("[,;]")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String str(JsonObject o, String key) {
        return str((JsonElement) o, key);
    }
}
