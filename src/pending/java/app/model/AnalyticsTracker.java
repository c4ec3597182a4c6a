package app.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.collections.a0_2;

import annotations.NonNull2;
import annotations.Nullable2;

public final class AnalyticsTracker {
    @NonNull2
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    /**
     * All state is static, so every caller of INSTANCE shares the same list and items.
     */
    @NonNull2
    public static List<PageInfo> items = new ArrayList();

    @Nullable2
    public static PageInfo fallbackItem = null;

    @Nullable2
    public static PageInfo primaryItem = null;

    /**
     * Returns the fallback item only when both its className and name are non-empty, otherwise
     * null.
     */
    @Nullable2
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

    /**
     * Returns the primary item only when both its className and name are non-empty, otherwise
     * null.
     */
    @Nullable2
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
        try {
            // An empty list leaves both items untouched.
            if (items.size() > 0) {
                primaryItem = CollectionsKt___CollectionsKt.k3(items);
                a0_2.M0(items);
                fallbackItem = CollectionsKt___CollectionsKt.k3(items);
            }
        } catch (Exception unused) {
            // If a step throws, only the fallback is cleared; a primary item assigned before the
            // failure is kept.
            fallbackItem = null;
        }
    }

    public final void addItem(@Nullable2 PageInfo obj) {
        // Null is ignored. Each added item also becomes the fallback until the next refresh.
        if (obj != null) {
            items.add(obj);
            fallbackItem = obj;
        }
    }

    public final void setPrimaryItem(@Nullable2 PageInfo obj) {
        primaryItem = obj;
    }
}
