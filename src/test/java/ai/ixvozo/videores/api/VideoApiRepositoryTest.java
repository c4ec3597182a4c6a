/*
 * Tests VideoApiRepository's cached calls. Stored responses keep answering after the server stops,
 * and the page cache is dropped only when the app locale really changes. Further calls check that
 * the repository passes the callers' arguments through correctly for list, play-info and episode
 * requests. setUp clears both the service cache and ApiCache, so each test begins uncached.
 */
package ai.ixvozo.videores.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.ixvozo.commonlib.api.ApiConfig;
import ai.ixvozo.commonlib.api.ApiServerManager;
import ai.ixvozo.commonlib.api.observer.ApiResponse;
import ai.ixvozo.videores.api.response.CarouselsConfigResp;
import ai.ixvozo.videores.api.response.ContentGenreResp;
import ai.ixvozo.videores.api.response.VideoPlayInfoResp;
import ai.ixvozo.videores.api.response.tvshow.TVShowEpisodesWrapResp;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import f2.ApiCache;
import stubs.content.ContentServer;

/**
 * VideoApiRepository through ApiServerManager against the content backend stand-in: its caches,
 * their clear paths and the calls whose argument names the callers use.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoApiRepositoryTest {

    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        server = new ContentServer().start(0);
        ApiConfig.INSTANCE.setBaseUrl(server.baseUrl());
        ApiServerManager.INSTANCE.clearServerCache();
        ApiCache.INSTANCE.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pageConfigIsCachedUntilTheLocaleChanges() {
        VideoApiRepository repo = VideoApiRepository.INSTANCE;
        // The first call reaches the server. The repeat after stop must return equal data, so it
        // came from the cache.
        CarouselsConfigResp movies = repo.configCarousels("movies", true).blockingFirst().getData();
        server.stop();
        assertEquals(movies, repo.configCarousels("movies", true).blockingFirst().getData());

        // Switching from English to English keeps the cache, while English to Arabic drops it. The
        // next call then hits the stopped server and errors, and materialize turns that error into
        // a notification that blockingFirst returns instead of throwing.
        repo.onAppLocaleChange(Locale.ENGLISH, Locale.ENGLISH);
        assertEquals(movies, repo.configCarousels("movies", true).blockingFirst().getData());
        repo.onAppLocaleChange(Locale.ENGLISH, new Locale("ar"));
        assertTrue(repo.configCarousels("movies", true).materialize().blockingFirst().isOnError());
    }

    @Test
    public void genreRowsAreCachedAsJsonPerUrlAndParameters() {
        // Both calls use the same URL and an empty parameter map, so the second one finds the
        // entry stored by the first once the server is gone. The results are compared by size and
        // first name rather than as the same objects.
        String url = ApiConfig.INSTANCE.formatUrl("biz/content/genres");
        List<ContentGenreResp> first = VideoApiRepository.INSTANCE.commonRequestForGenre(url, new HashMap<>(), true)
                .blockingFirst().getData();
        server.stop();
        List<ContentGenreResp> cached = VideoApiRepository.INSTANCE.commonRequestForGenre(url, new HashMap<>(), true)
                .blockingFirst().getData();
        assertEquals(first.size(), cached.size());
        assertEquals(first.get(0).name, cached.get(0).name);
    }

    @Test
    public void callsWithTheCallersArgumentNames() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "movie");
        params.put("count", "2");
        // The boolean comes first, then URL and parameters. The data is typed Object and is cast
        // to a list; count 2 gives 2 rows.
        ApiResponse<Object> rows = VideoApiRepository.INSTANCE.commonRequestV2(true,
                ApiConfig.INSTANCE.formatUrl("biz/content/list"), params).blockingFirst();
        assertEquals(2, ((List<?>) rows.getData()).size());

        // A null second id is accepted, and the session value 7 ends the returned URL as
        // "session=7".
        VideoPlayInfoResp play = VideoApiRepository.INSTANCE.fetchVideoPlayInfo("m-001", null, true, "", "", 7L)
                .blockingFirst().getData();
        assertTrue(play.url.endsWith("session=7"));

        // A count of 31 covers the whole of s-03-1, which returns 10 episodes.
        TVShowEpisodesWrapResp episodes = VideoApiRepository.INSTANCE.fetchTvShowEpisodes("s-03-1", 0, 31, "asc")
                .blockingFirst().getData();
        assertEquals(10, episodes.contents.size());
    }
}
