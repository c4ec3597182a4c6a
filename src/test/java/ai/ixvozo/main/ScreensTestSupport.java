/*
 * Helpers shared by the screen tests. startServer and the Backend rule run the content server and
 * point ApiConfig at it. waitFor alternates sleeping with idling the main looper, because answers
 * arrive from other threads and are posted back to it. texts, row and search read the view tree
 * and drive it the way a user would. Backend's teardown waits for ProfileWishes to stop loading
 * before stopping the server, then drains late answers, so no work leaks into the next test.
 */
package ai.ixvozo.main;

import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.commonlib.api.ApiConfig;
import ai.ixvozo.commonlib.api.ApiServerManager;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.model.VideoCategoryItem;
import ai.ixvozo.main.profileWishes.ProfileWishes;
import ai.ixvozo.videores.api.VideoApiRepository;
import ai.ixvozo.videores.api.response.RecommendationChannelResp;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.content.ContentServer;

/** Starts the content server for the screens' tests and waits for their answers on the main looper. */
public final class ScreensTestSupport {

    private ScreensTestSupport() {
    }

    public static ContentServer startServer() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // The server is started with 0 as its port, and its baseUrl reports where it listens.
        ContentServer server = new ContentServer().start(0);
        ApiConfig.INSTANCE.setBaseUrl(server.baseUrl());
        // The cache is cleared after the new base URL is set, so nothing cached from an earlier
        // server remains.
        ApiServerManager.INSTANCE.clearServerCache();
        return server;
    }

    /** The content server for one test, with ApiConfig pointed at it. */
    public static final class Backend extends ExternalResource {
        /**
         * Public so that a test can reach the running server through the rule.
         */
        public ContentServer server;

        @Override
        protected void before() throws Exception {
            server = startServer();
        }

        /**
         * ProfileWishes lives for the whole test run: a wish-list fetch whose answer would land on this
         * test's main looper after the test ends never lands, and its loading flag would keep every later
         * test's fetch away. So the test's fetch lands first.
         */
        @Override
        protected void after() {
            try {
                // loading is read through reflection as a static field, hence getBoolean(null).
                Field loading = ProfileWishes.class.getDeclaredField("loading");
                loading.setAccessible(true);
                waitFor(() -> {
                    try {
                        return !loading.getBoolean(null);
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                });
                // The server stops only after the wish-list fetch has landed, so that fetch does
                // not fail against a closed server.
                server.stop();
                // answers still on their way land in this test, not in the next one's start
                for (int i = 0; i < 5; i++) {
                    // Five rounds of 20 ms sleeps each followed by a looper drain.
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            } catch (ReflectiveOperationException | InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the condition holds (the server answers on Rx's io threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop polls up to 500 times, 20 ms apart (about 10 s). If the condition never holds
        // it returns quietly and leaves the failure to the caller's assertions.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A final drain runs whatever was posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every non-empty text shown under the view, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** Types the text into the search field and presses the keyboard's search key; the field submits half a second later. */
    public static void search(Activity activity, String text) {
        EditText field = activity.findViewById(ai.ixvozo.commonres.R.id.et_search_field);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Advancing the clock by 500 ms lets the delayed submit run before the method returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The list row (a RecyclerView's child) under the view that shows the text, or null. */
    public static View row(View view, String text) {
        // The search is depth-first, so the first matching TextView in tree order decides. From
        // there it climbs to the ancestor whose parent is a RecyclerView. If no such ancestor
        // exists, the climb ends at the root and null is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (view != null && !(view.getParent() instanceof RecyclerView)) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = row(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        // Empty texts are skipped, and a parent's own text comes before its children's, giving
        // pre-order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The live channels as a page's channel row holds them. */
    public static List<CardEntity> channels(String ids) {
        List<CardEntity> cards = new ArrayList<>();
        // blockingFirst blocks the test thread until the repository emits. Each channel is then
        // wrapped with an empty category item.
        for (RecommendationChannelResp resp : VideoApiRepository.INSTANCE.channelList(ids).blockingFirst().getData()) {
            cards.add(CardEntity.with(resp, VideoCategoryItem.builder().build()));
        }
        return cards;
    }
}
