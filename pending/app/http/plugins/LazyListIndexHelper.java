/*
 * Keeps mutable scroll position fields and a static helper that steps one index beyond an item
 * taken from a measure result's visible items: up by one when forward, down by one otherwise.
 */
package app.http.plugins;

import app.compose.LayoutScope;

import kotlin.collections.CollectionsKt;

public final class LazyListIndexHelper {
    public LayoutScope scope;
    public float scrollOffset;
    public int index;
    public int offset;
    public boolean reverse;

    public static int findAdjacentItemIndex(LazyListMeasureResult result, boolean forward) {
        return forward ?
                ((Sortable) CollectionsKt.P(result.visibleItems)).index + 1 :
                ((Sortable) CollectionsKt.E(result.visibleItems)).index - 1;
    }
}
