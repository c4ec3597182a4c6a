/*
 * Keeps a static history of visited pages. trackPage appends a page and makes it the current one.
 * refresh pops the most recent page into the primary slot, and the one before it becomes current.
 * getCurrentPage and getPreviousPage read the fallback and primary slots, returning a page only if
 * both its className and name are non-empty. All state is static, so every caller shares one
 * history.
 */
package app.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AnalyticsTracker {
    @NonNull
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    @NonNull
    public static List<PageInfo> items = new ArrayList();

    @Nullable
    public static PageInfo fallbackItem = null;

    @Nullable
    public static PageInfo primaryItem = null;

    @Nullable
    public final PageInfo getFallbackSource() {
        PageInfo fallbackItem2 = fallbackItem;
        if (fallbackItem2 != null && !TextUtils.isEmpty(fallbackItem2 != null ? fallbackItem2.className : null)) {
            PageInfo fallbackItem3 = fallbackItem;
            if (!TextUtils.isEmpty(fallbackItem3 != null ? fallbackItem3.name : null)) {
                return fallbackItem;
            }
        }
        return null;
    }

    @Nullable
    public final PageInfo getPrimarySource() {
        PageInfo primaryItem2 = primaryItem;
        if (primaryItem2 != null && !TextUtils.isEmpty(primaryItem2 != null ? primaryItem2.className : null)) {
            PageInfo primaryItem3 = primaryItem;
            if (!TextUtils.isEmpty(primaryItem3 != null ? primaryItem3.name : null)) {
                return primaryItem;
            }
        }
        return null;
    }

    // The last item becomes the primary one and is dropped; the new last item becomes the fallback.
    public final void refresh() {
        // When the pop empties the list, Kotlin's last throws NoSuchElementException and the catch
        // clears the fallback. For example, with items [A, B] the first refresh gives primary B
        // and fallback A. The second gives primary A, an empty list and a null fallback.
        try {
            if (items.size() > 0) {
                primaryItem = CollectionsKt.last(items);
                CollectionsKt.removeLast(items);
                fallbackItem = CollectionsKt.last(items);
            }
        } catch (Exception unused) {
            fallbackItem = null;
        }
    }

    public final void addItem(@Nullable PageInfo obj) {
        if (obj != null) {
            items.add(obj);
            fallbackItem = obj;
        }
    }

    public final void setPrimaryItem(@Nullable PageInfo obj) {
        primaryItem = obj;
    }

    public static void trackPage(@Nullable PageInfo page) {
        INSTANCE.addItem(page);
    }

    @Nullable
    public static PageInfo getCurrentPage() {
        return INSTANCE.getFallbackSource();
    }

    @Nullable
    public static PageInfo getPreviousPage() {
        return INSTANCE.getPrimarySource();
    }
}
