/*
 * Exercises the video content API end to end against a local ContentServer. Before each test,
 * setUp starts a new server on a free port, points ApiConfig's base URL at it, and drops
 * ApiServerManager's cached servers, so the VideoApiServer it gets back targets that port. Every
 * call returns an observable that is read with blockingFirst. The ok helper asserts status 200 and
 * unwraps the data. Several tests first write state through the API (watch history through watch,
 * likes, the wishlist) and then check how later reads reflect it.
 */
package ai.ixvozo.videores.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.commonlib.api.ApiConfig;
import ai.ixvozo.commonlib.api.ApiServerManager;
import ai.ixvozo.commonlib.api.observer.ApiResponse;
import ai.ixvozo.videores.api.request.AddProfileWishesRequest;
import ai.ixvozo.videores.api.request.UpdateWatchHistoryRequest;
import ai.ixvozo.videores.api.response.AggregateDetailInfo;
import ai.ixvozo.videores.api.response.CarouselsConfigResp;
import ai.ixvozo.videores.api.response.ConfigResponse;
import ai.ixvozo.videores.api.response.Genres;
import ai.ixvozo.videores.api.response.GenresBean;
import ai.ixvozo.videores.api.response.PageContentBean;
import ai.ixvozo.videores.api.response.ProfileWishesResp;
import ai.ixvozo.videores.api.response.ProgramResp;
import ai.ixvozo.videores.api.response.Programs;
import ai.ixvozo.videores.api.response.RecommendSimilarResponse;
import ai.ixvozo.videores.api.response.RecommendVideoResponse;
import ai.ixvozo.videores.api.response.RecommendationChannelResp;
import ai.ixvozo.videores.api.response.RegisterEventResponse;
import ai.ixvozo.videores.api.response.SearchItemList;
import ai.ixvozo.videores.api.response.SearchRespBean;
import ai.ixvozo.videores.api.response.UnifiedResp;
import ai.ixvozo.videores.api.response.UnifiedWrapResp;
import ai.ixvozo.videores.api.response.UpdateVersionInfo;
import ai.ixvozo.videores.api.response.VideoPlayInfoResp;
import ai.ixvozo.videores.api.response.WatchingHistoryResp;
import ai.ixvozo.videores.api.response.tvshow.TVShowEpisodesWrapResp;

import android.content.pm.PackageInfo;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.json.JsonUtils;
import stubs.content.ContentServer;

/**
 * The content API (VideoApiServer built by ApiServerManager with ApiConfig's base URL and signed
 * headers) against the content backend stand-in, one test per job.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentApiTest {

    /**
     * Replaced in every setUp and stopped in tearDown, so each test talks to its own server
     * instance.
     */
    private ContentServer server;
    private VideoApiServer api;

    @Before
    public void setUp() throws Exception {
        // Gives the utility library the Robolectric application before the API client is built.
        Utils.init(RuntimeEnvironment.getApplication());
        // Port 0 lets the OS choose a free port; baseUrl reports the one actually bound.
        server = new ContentServer().start(0);
        ApiConfig.INSTANCE.setBaseUrl(server.baseUrl());
        // Without clearing the cache, getServer could return a client built for an earlier test's
        // base URL, whose server is already stopped.
        ApiServerManager.INSTANCE.clearServerCache();
        api = ApiServerManager.INSTANCE.getServer(VideoApiServer.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A non-200 status fails with the server's message as the assertion text. Otherwise the
     * payload is returned for the caller to check.
     */
    private static <T> T ok(ApiResponse<T> response) {
        assertEquals(response.getMsg(), 200, response.getStatus());
        return response.getData();
    }

    /**
     * Pairs consecutive arguments as key then value, e.g. ("type","movie","count","5") gives
     * {type=movie, count=5}. A repeated key keeps its later value, and an odd count throws on the
     * last key.
     */
    private static Map<String, String> map(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
        return map;
    }

    @Test
    public void pageConfigAndCarousels() {
        CarouselsConfigResp home = ok(api.configCarousels().blockingFirst());
        assertEquals("hero_banner", home.pageContent.get(0).getType());
        assertTrue(home.resourceBaseHost.startsWith(server.baseUrl().replace("/api/", "")));

        // The same page config is fetched three ways: with no argument, with a page name, and with
        // a query map whose "page" key names the page.
        CarouselsConfigResp movies = ok(api.configCarousels("movies").blockingFirst());
        assertEquals("Movies", movies.title);
        assertEquals(3, movies.pageContent.size());

        Map<String, String> kids = map("page", "kids");
        assertEquals(2, ok(api.configCarousels(kids).blockingFirst()).pageContent.size());
        assertEquals("kids", ok(api.extraNavigationBar("kids").blockingFirst()).getNavigate().get(0).getType());
    }

    @Test
    public void rowsByTheUrlTheCarouselNames() {
        CarouselsConfigResp home = ok(api.configCarousels().blockingFirst());
        // Home carousel 3 names the action row. Its path is expanded against the current base URL
        // by ApiConfig.formatUrl and sent with the carousel's own query.
        PageContentBean action = home.pageContent.get(3);
        UnifiedWrapResp rows = ok(api.commonRequestForUnify(
                ApiConfig.INSTANCE.formatUrl(action.getApi().getPath()), action.getApi().getQuery()).blockingFirst());
        assertFalse(rows.contents.isEmpty());
        for (UnifiedResp row : rows.contents) {
            boolean action1 = false;
            // The flag ORs across the row's genres, so one genre with id "1" anywhere in the list
            // satisfies the row; the row name becomes the failure message.
            for (Genres g : row.genreEntityList) action1 |= "1".equals(g.id);
            assertTrue(row.name, action1);
        }

        PageContentBean shows = home.pageContent.get(4);
        UnifiedWrapResp series = ok(api.commonRequestForUnify(
                ApiConfig.INSTANCE.formatUrl(shows.getApi().getPath()), shows.getApi().getQuery()).blockingFirst());
        // size is the total number of series reported by the server, checked apart from what
        // contents holds.
        assertEquals(5, series.size);
        assertEquals("Series", series.contents.get(0).contentType);

        List<RecommendVideoResponse> page2 = ok(api.commonRequest(
                ApiConfig.INSTANCE.formatUrl("biz/content/list"), map("type", "movie", "from", "20", "count", "10"))
                .blockingFirst());
        // Asking from offset 20 for 10 movies returns only 4, the short tail of the list.
        assertEquals(4, page2.size());
    }

    @Test
    public void recommendationsFollowWhatWasWatched() {
        // History is written first, so the recommendations have a watched title to work from.
        watch("m-002", 600);
        List<RecommendVideoResponse> picks = ok(api.recommendationVideo(map("type", "movie", "count", "5")).blockingFirst());
        assertEquals(5, picks.size());
        // The watched title itself must not come back among the picks.
        for (RecommendVideoResponse pick : picks) assertFalse("m-002".equals(pick.externalContentId));
        // m-002 is Comedy and Family (genres 2 and 4): the first pick shares one of them
        boolean shares = false;
        for (GenresBean g : picks.get(0).genres) shares |= "2".equals(g.id) || "4".equals(g.id);
        assertTrue(shares);

        assertTrue(ok(api.recommendationSimilar(map("content_id", "m-001")).blockingFirst()).size > 0);
    }

    @Test
    public void similarContentKeepsItsTextCategoryTitle() {
        // Parsed straight from JSON with no server call: the snake_case key category_title must
        // land in categoryTitle as text.
        RecommendSimilarResponse similar = JsonUtils.fromJson(
                "{\"category_title\":\"More like this\",\"size\":0,\"contents\":[]}", RecommendSimilarResponse.class);
        assertEquals("More like this", similar.categoryTitle);
    }

    @Test
    public void contentDetailAndLikes() {
        // The series is looked up by the fourth argument alone, the movie by the second and third.
        AggregateDetailInfo show = ok(api.fetchAggregateDetail("series", null, null, "s-02", null).blockingFirst());
        assertEquals("Coast Guard", show.name);
        assertEquals(3, show.tvShowSeasons.size());
        assertEquals("s-02-3", show.tvShowSeasons.get(2).externalId);
        AggregateDetailInfo movie = ok(api.fetchAggregateDetail("movie", "m-003", "a-m-003", null, null).blockingFirst());
        assertEquals("Harbour Lights", movie.name);

        // Votes are kept per profile: p1 likes, p2 dislikes, and then p2 switches to like. A
        // rating of 2 with 2 raters shows that p2's vote was replaced rather than added, which
        // would give 3 raters.
        ok(api.putContentsLike("m-003", true, "p1").blockingFirst());
        ok(api.putContentsLike("m-003", false, "p2").blockingFirst());
        RegisterEventResponse changed = ok(api.putContentsLike("m-003", true, "p2").blockingFirst());
        assertEquals("2", changed.rating);
        assertEquals("2", changed.ratersCount);
        // The rating endpoint reports the same like count, as a Long.
        assertEquals(Long.valueOf(2), ok(api.fetchRating("m-003", "en", "json").blockingFirst()).get(0).rating);
    }

    @Test
    public void episodesArePagedAndOrdered() {
        // Offset 4 with count 3 in ascending order gives episodes 5, 6 and 7 of the season's 8;
        // size stays the season total.
        TVShowEpisodesWrapResp page = ok(api.fetchTVShowEpisodes("s-01-1", 4, 3, "asc", "json").blockingFirst());
        assertEquals(8, page.size);
        assertEquals(3, page.contents.size());
        assertEquals(Integer.valueOf(5), page.contents.get(0).tvShowReference.episodeNumber);
        // A count of 31 is larger than the season, so all 8 come back, and descending order puts
        // episode 8 first.
        TVShowEpisodesWrapResp last = ok(api.fetchTVShowEpisodes("s-01-1", 0, 31, "desc", "json").blockingFirst());
        assertEquals(8, last.contents.size());
        assertEquals(Integer.valueOf(8), last.contents.get(0).tvShowReference.episodeNumber);
        assertEquals(2, ok(api.fetchTVShowSeasonList("s-01", "en", "json").blockingFirst()).size());
    }

    @Test
    public void liveChannelsAndTheirGuide() {
        // Ids go comma-separated, and the results come back in the order the ids were requested.
        List<RecommendationChannelResp> list = ok(api.channelList("c-01,r-01").blockingFirst());
        assertEquals("Gulf News 24", list.get(0).name);
        assertEquals("Radio Gulf FM", list.get(1).name);

        // one whole UTC day, the span of the channel's daily schedule
        long start = System.currentTimeMillis() / (24 * 3600 * 1000L) * (24 * 3600 * 1000L);
        // start was floored to midnight UTC by dividing and then multiplying by 86,400,000 ms; end
        // is the following midnight.
        long end = start + 24 * 3600 * 1000L;
        ProgramResp guide = ok(api.fetchProgramList("c-01", start, end).blockingFirst()).get(0);
        assertEquals("c-01", guide.getChannelExternalId());
        assertEquals(7, guide.getPrograms().size());
        long previous = 0;
        for (Programs p : guide.getPrograms()) {
            // A programme counts if it overlaps the window, so one that crosses either midnight
            // still passes; start times must not decrease.
            assertTrue(p.getEndDate() > start && p.getStartDate() < end);
            assertTrue(p.getStartDate() >= previous);
            previous = p.getStartDate();
        }
        assertTrue(ok(api.fetchLivePlayInfo("c-01").blockingFirst()).getPlayingUrl().startsWith(server.baseUrl().replace("api/", "")));
    }

    @Test
    public void playInfoResumesWhereTheHistoryLeftOff() {
        // With no history yet, playback starts at position 0 and a token is issued.
        VideoPlayInfoResp first = ok(api.fetchVideoPlayInfo("m-004", "a-m-004", true, "", "", 42L, "json").blockingFirst());
        assertTrue(first.url.contains("m-004"));
        assertEquals(0, first.position);
        assertNotNull(first.token);
        watch("m-004", 900);
        // After 900 s of watching, the resume position is 900 when the third argument is true.
        // With it false (next call) the position stays 0 despite the history.
        assertEquals(900, ok(api.fetchVideoPlayInfo("m-004", "a-m-004", true, "", "", 43L, "json").blockingFirst()).position);
        assertEquals(0, ok(api.fetchVideoPlayInfo("m-004", "a-m-004", false, "", "", 44L, "json").blockingFirst()).position);

        ConfigResponse drm = ok(api.drmConfig().blockingFirst());
        // The Widevine VOD licence URL must sit under the host that the DRM config reports.
        assertTrue(drm.getWidevineLicenserVod().startsWith(drm.getHost()));
    }

    @Test
    public void watchHistoryIsNewestFirst() {
        // m-001 is watched twice. The history holds one entry per title (2 in all), ordered newest
        // first, and the entry carries the latest duration, 200, not 100 and not a sum.
        watch("m-001", 100);
        watch("s-01-1-e2", 300);
        watch("m-001", 200);
        List<WatchingHistoryResp> history = ok(api.fetchWatchingHistory(null, null, null, null).blockingFirst());
        assertEquals(2, history.size());
        assertEquals("m-001", history.get(0).getContent().getId());
        assertEquals(Integer.valueOf(200), history.get(0).getViewDuration());
        // The episode watch is reported under its series id s-01.
        assertEquals("s-01", history.get(1).getSeriesId());
        assertEquals(1, ok(api.fetchWatchingHistory("viewing-history", "s-01-1-e2", null, null).blockingFirst()).size());
        // With the last two arguments 1 and 5, exactly one of the two entries comes back.
        assertEquals(1, ok(api.fetchWatchingHistory(null, null, 1, 5).blockingFirst()).size());
    }

    @Test
    public void wishlistAddRemoveAndList() {
        // s-03 is added after m-005 and is listed first, so the wishlist is newest first.
        ok(api.addProfileWishes(AddProfileWishesRequest.builder().externalContentId("m-005").build()).blockingFirst());
        ok(api.addProfileWishes(AddProfileWishesRequest.builder().externalContentId("s-03").build()).blockingFirst());
        List<ProfileWishesResp> wishes = ok(api.getProfileWishes(Collections.emptyMap()).blockingFirst());
        assertEquals("s-03", wishes.get(0).externalContentId);
        assertEquals("m-005", wishes.get(1).externalContentId);

        ok(api.removeProfileWishes("s-03").blockingFirst());
        List<ProfileWishesResp> after = ok(api.getProfileWishes(Collections.emptyMap()).blockingFirst());
        assertEquals(1, after.size());
        // Called directly instead of through ok, because a second removal of the same id must fail
        // with NOT_FOUND rather than 200.
        assertEquals(ContentServer.NOT_FOUND, api.removeProfileWishes("s-03").blockingFirst().getStatus());
    }

    @Test
    public void searchByTextAndCategory() {
        // Arguments: query text, offset 0, count 30, and a comma-separated list of content types.
        SearchRespBean movies = ok(api.search("desert", 0, 30, "movie").blockingFirst());
        assertEquals(1, movies.getSize());
        assertEquals("Desert Storm", movies.getList().get(0).getName());

        SearchRespBean all = ok(api.search("sport", 0, 30, "movie,series,live").blockingFirst());
        List<String> names = new ArrayList<>();
        for (SearchItemList item : all.getList()) names.add(item.getName());
        // The collected names serve as the failure message; both "sport" matches must be present.
        assertTrue(names.toString(), names.contains("Gulf Sport 1") && names.contains("Sport 2 HD"));
        // Limited to movies, "sport" finds nothing, so those matches come only from the other
        // types.
        assertEquals(0, ok(api.search("sport", 0, 30, "movie").blockingFirst()).getSize());
    }

    @Test
    public void appUpdateCheck() {
        UpdateVersionInfo info = ok(api.checkLatestVersion().blockingFirst());
        // At the version code the test starts with, the server offers an optional update with a
        // one-day mute (86,400 s).
        assertEquals(UpdateVersionInfo.TYPE_OPTIONAL, info.type);
        assertEquals("update-2", info.msg.id);
        assertEquals(86400, info.msg.muteDuration);

        // at the latest version code: no update type, the promotion only
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Raising the installed version code through the shadow package manager changes what the
        // next check reports: no update type, only the popup.
        installed.setLongVersionCode(2);
        UpdateVersionInfo upToDate = ok(api.checkLatestVersion().blockingFirst());
        assertNull(upToDate.type);
        assertEquals("Watch", upToDate.popupMessage.textOk);
    }

    /**
     * Posts one history entry with source "player" for the given id and seconds; ok asserts that
     * it was accepted.
     */
    private void watch(String id, int seconds) {
        UpdateWatchHistoryRequest body = new UpdateWatchHistoryRequest();
        body.setContentId(id);
        body.setViewDuration(seconds);
        body.setViewSource("player");
        ok(api.updateWatchHistory(body).blockingFirst());
    }
}
