/*
 * Exercises the static page history of AnalyticsTracker: trackPage pushes a page, getCurrentPage
 * and getPreviousPage read the latest two, and refresh on INSTANCE steps back one page. Because
 * items, fallbackItem and primaryItem are static, the reset before each test empties them so no
 * history carries over.
 */
package app.model;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The page history behind the screen_view events: opening a detail page and going back. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    private final PageInfo home = new PageInfo("home", "ai.ixvozo.main.HomeContainerActivity");
    private final PageInfo details = new PageInfo("details", "ai.ixvozo.main.details.DetailActivity");

    @Before
    public void reset() {
        AnalyticsTracker.items.clear();
        AnalyticsTracker.fallbackItem = null;
        AnalyticsTracker.primaryItem = null;
    }

    @Test
    public void openingAPageThenGoingBack() {
        AnalyticsTracker.trackPage(home);
        // Home is marked as primaryItem before the detail page is pushed; the back step below then
        // lands on home.
        AnalyticsTracker.primaryItem = AnalyticsTracker.getCurrentPage();
        AnalyticsTracker.trackPage(details);
        assertSame(details, AnalyticsTracker.getCurrentPage());
        assertSame(home, AnalyticsTracker.getPreviousPage());

        // Going back swaps the roles: the page just left (details) becomes previous and home
        // becomes current again.
        AnalyticsTracker.INSTANCE.refresh();
        assertSame(home, AnalyticsTracker.getCurrentPage());
        assertSame(details, AnalyticsTracker.getPreviousPage());
    }

    @Test
    public void pagesWithoutNameOrClassAreNotReported() {
        // An empty page name, a null class name and a null page are each ignored, so the history
        // stays empty after all three.
        AnalyticsTracker.trackPage(new PageInfo("", "SomeActivity"));
        assertNull(AnalyticsTracker.getCurrentPage());
        AnalyticsTracker.trackPage(new PageInfo("search", null));
        assertNull(AnalyticsTracker.getCurrentPage());
        AnalyticsTracker.trackPage(null);
        assertNull(AnalyticsTracker.getCurrentPage());
    }

    @Test
    public void goingBackFromTheOnlyPageClearsTheCurrentOne() {
        AnalyticsTracker.trackPage(home);
        // With only one page and no primaryItem, going back leaves nothing current but still
        // remembers home as previous.
        AnalyticsTracker.INSTANCE.refresh();
        assertSame(home, AnalyticsTracker.getPreviousPage());
        assertNull(AnalyticsTracker.getCurrentPage());
    }
}
