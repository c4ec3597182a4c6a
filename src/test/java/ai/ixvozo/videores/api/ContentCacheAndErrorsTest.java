/*
 * Exercises the API layer's caching and failure paths against a ContentServer. setUp clears both
 * the service cache and ApiCache, so nothing carries over between tests. run subscribes a Result
 * to a call and blocks until the call finishes, so its fields can be read immediately afterwards.
 * The tests stop servers and switch base URLs partway through, so the source of each answer can be
 * seen: cache, old server, new server or none.
 */
package ai.ixvozo.videores.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ai.ixvozo.commonlib.api.ApiConfig;
import ai.ixvozo.commonlib.api.ApiServerManager;
import ai.ixvozo.videores.api.request.AddProfileWishesRequest;
import ai.ixvozo.videores.api.response.ConfigResponse;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import f2.ApiCache;
import io.reactivex.Observable;
import observer.ApiObserver;
import observer.CachedObservable;
import stubs.content.ContentServer;

/**
 * The response cache (CachedObservable over ApiCache), the service cache of ApiServerManager and
 * how failures reach an ApiObserver.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentCacheAndErrorsTest {

    private ContentServer server;

    /** Keeps what the observer was told. */
    private static class Result<T> extends ApiObserver<T> {
        /**
         * These stay null unless the matching callback fires, so a test tells success from failure
         * by which field is set.
         */
        T data;
        Integer failedCode;
        String failedMsg;

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }

        @Override
        public void onFailed(int code, String msg) {
            failedCode = code;
            failedMsg = msg;
        }
    }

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

    private static VideoApiServer api() {
        return ApiServerManager.INSTANCE.getServer(VideoApiServer.class);
    }

    /**
     * The cast only turns the wildcard into the exact type blockingSubscribe needs for an
     * ApiObserver. Generics are erased, so it cannot fail at runtime.
     */
    private static <T> Result<T> run(Observable<? extends ai.ixvozo.commonlib.api.observer.ApiResponse<T>> call) {
        Result<T> result = new Result<>();
        //noinspection unchecked
        ((Observable<ai.ixvozo.commonlib.api.observer.ApiResponse<T>>) call).blockingSubscribe(result);
        return result;
    }

    @Test
    public void secondCallIsServedFromTheCacheUntilItIsCleared() {
        // The response is stored under "drm_config" in ApiCache's drm config slot, and the lambda
        // supplies the request to make when nothing is stored.
        CachedObservable<ConfigResponse> config = CachedObservable.Companion.create(
                "drm_config", ApiCache.INSTANCE.getDrmConfigCache(), () -> api().drmConfig());
        String host = run(config).data.getHost();

        // With the server stopped, an identical host can only come from the cache. After ApiCache
        // is cleared the request really goes out, cannot connect, and onFailed receives -1 with no
        // data.
        server.stop();
        assertEquals(host, run(config).data.getHost());

        ApiCache.INSTANCE.clear();
        Result<ConfigResponse> afterClear = run(config);
        assertNull(afterClear.data);
        assertEquals(Integer.valueOf(-1), afterClear.failedCode);
    }

    @Test
    public void clearServerCacheMovesTheServicesToTheNewBaseUrl() throws Exception {
        // The wish is added on the first server. After only the base URL changes, the cached
        // service still reaches that server and sees 1 wish. clearServerCache makes getServer
        // build a service for the new server, which has none.
        run(api().addProfileWishes(AddProfileWishesRequest.builder().externalContentId("m-001").build()));
        ContentServer other = new ContentServer().start(0);
        try {
            ApiConfig.INSTANCE.setBaseUrl(other.baseUrl());
            assertEquals(1, run(api().getProfileWishes(Collections.emptyMap())).data.size());
            ApiServerManager.INSTANCE.clearServerCache();
            assertEquals(0, run(api().getProfileWishes(Collections.emptyMap())).data.size());
        } finally {
            other.stop();
        }
    }

    @Test
    public void failuresReachOnFailedWithTheirCode() {
        // An error the server reports for an unknown page arrives with the server's own code and
        // message. An unknown path gives the HTTP status 404, and a stopped server gives -1.
        Result<?> business = run(api().configCarousels("no_such_page"));
        assertEquals(Integer.valueOf(ContentServer.NOT_FOUND), business.failedCode);
        assertEquals("No page no_such_page", business.failedMsg);

        Result<?> http = run(api().commonRequest(ApiConfig.INSTANCE.formatUrl("biz/no/such/path"), Collections.emptyMap()));
        assertEquals(Integer.valueOf(404), http.failedCode);

        server.stop();
        assertEquals(Integer.valueOf(-1), run(api().checkLatestVersion()).failedCode);
    }
}
