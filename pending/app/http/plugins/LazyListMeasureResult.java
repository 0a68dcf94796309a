/*
 * Holds one layout pass of a lazy list: the visible items, viewport bounds, paddings, orientation,
 * item count and scroll anchor. Size, alignment lines, rulers and placement are all delegated to a
 * wrapped measure result. applyScrollDelta lets a small scroll reuse this pass: it shifts the
 * visible items in place and returns a new result with the updated anchor, or null when the shift
 * cannot be absorbed. The visible items are mutated, not copied, so the old and new results share
 * them.
 */
package app.http.plugins;

import app.checkout.Orientation;

import app.layout.Density;

import app.measure.MeasureResult;

import app.scope.CoroutineScope;

import app.util.GeneralUtils;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LazyListMeasureResult implements MeasureResult {

    public final Sortable firstItem;
    public final int viewportEnd;
    public final int anchorIndex;
    public final MeasureResult delegate;
    public final float fontScale;
    public final int afterContentPadding;
    public final boolean canScrollBack;
    public final long size;
    public final float spacing;
    public final int beforeContentPadding;
    public final List visibleItems;
    public final int totalItemCount;
    public final CoroutineScope coroutineScope;
    public final boolean isLookingAhead;
    public final Density density;
    public final Orientation orientation;
    public final int viewportStart;

    /**
     * Positional arguments fill the fields in order. The fourth argument fills fontScale and the
     * sixth fills spacing, and applyScrollDelta passes its scroll delta in that fourth slot.
     */
    public LazyListMeasureResult(Sortable lazyListMeasuredItem, int i, boolean z, float f, MeasureResult layoutDirectionFromDensity, float f2, boolean z2, CoroutineScope coroutineScope, Density density, long j, List list, int i2, int i3, int i4, Orientation orientation, int i5, int i6) {
        this.firstItem = lazyListMeasuredItem;
        this.anchorIndex = i;
        this.canScrollBack = z;
        this.fontScale = f;
        this.delegate = layoutDirectionFromDensity;
        this.spacing = f2;
        this.isLookingAhead = z2;
        this.coroutineScope = coroutineScope;
        this.density = density;
        this.size = j;
        this.visibleItems = list;
        this.viewportStart = i2;
        this.viewportEnd = i3;
        this.totalItemCount = i4;
        this.orientation = orientation;
        this.beforeContentPadding = i5;
        this.afterContentPadding = i6;
    }

    // Width in the high 32 bits, height in the low 32 bits.
    public final long getPackedSize() {
        // The mask keeps the sign bits of height from overwriting width; for example, width 3 and
        // height 5 give (3L << 32) | 5.
        return ((long) this.delegate.getWidth() << 32) | (this.delegate.getHeight() & 4294967295L);
    }

    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final Map getAlignmentLines() {
        return this.delegate.getAlignmentLines();
    }

    @Override
    public final void placeChildren() {
        this.delegate.placeChildren();
    }

    @Override
    public final Function1 getRulers() {
        return this.delegate.getRulers();
    }

    /**
     * Tries to absorb scroll delta i without measuring again; z also runs the holder lookup for
     * each shifted item. Returns null while looking ahead, when there is no visible item or first
     * item, when the anchor leaves firstItem, when an edge item is pinned, or when the delta is
     * too large.
     */
    public final LazyListMeasureResult applyScrollDelta(int i, boolean z) {
        Sortable lazyListMeasuredItem;
        if (this.isLookingAhead || this.visibleItems.isEmpty() || (lazyListMeasuredItem = this.firstItem) == null) {
            return null;
        }
        int itemSize = lazyListMeasuredItem.size;
        // New anchor offset inside firstItem. Example: anchor 30 and delta 10 give 20, which must
        // lie in [0, firstItem.size), otherwise null is returned.
        int i2 = this.anchorIndex - i;
        if (i2 < 0 || i2 >= itemSize) {
            return null;
        }
        Sortable firstVisibleItem = (Sortable) CollectionsKt.E(this.visibleItems);
        Sortable lastVisibleItem = (Sortable) CollectionsKt.P(this.visibleItems);
        if (!firstVisibleItem.pinned && !lastVisibleItem.pinned) {
            // min is the smaller of how far the first item starts before viewportStart and how far
            // the last item starts before viewportEnd; min2 is the smaller of how far each of
            // those items ends past the same bound.
            int min = Math.min(this.viewportStart - firstVisibleItem.offset, this.viewportEnd - lastVisibleItem.offset);
            int min2 = Math.min((firstVisibleItem.offset + firstVisibleItem.size) - this.viewportStart, (lastVisibleItem.offset + lastVisibleItem.size) - this.viewportEnd);
            // The check is strict: a negative delta must be smaller in magnitude than min2, and
            // any other delta smaller than min. So min 12 allows a delta of 11 but not 12, and a
            // delta of 0 needs min above 0.
            if (i < 0 ? min2 > -i : min > i) {
                int size = this.visibleItems.size();
                for (int i3 = 0; i3 < size; i3++) {
                    Sortable lazyListMeasuredItem2 = (Sortable) this.visibleItems.get(i3);
                    boolean z3 = lazyListMeasuredItem2.reverse;
                    int[] iArr = lazyListMeasuredItem2.placeableOffsets;
                    // Pinned items keep their offset and placeable offsets.
                    if (!lazyListMeasuredItem2.pinned) {
                        lazyListMeasuredItem2.offset += i;
                        // Only the main-axis coordinates of the placeable offsets move.
                        for (int i4 = 0; i4 < iArr.length; i4++) {
                            // Coordinates are interleaved in pairs. With reverse set the odd slots
                            // shift, otherwise the even ones, so for a four-element array with
                            // reverse false, indices 0 and 2 move.
                            int i5 = i4 & 1;
                            if ((z3 && i5 != 0) || (!z3 && i5 == 0)) {
                                iArr[i4] = iArr[i4] + i;
                            }
                        }
                        // For each entry in the item's list, the item's key is looked up in its
                        // holder and requireNull is applied to the result.
                        if (z) {
                            int itemCount = lazyListMeasuredItem2.items.size();
                            for (int i6 = 0; i6 < itemCount; i6++) {
                                androidx.compose.foundation.lazy.layout.b_2 lazyLayoutItemHolder = lazyListMeasuredItem2.itemHolder;
                                Object obj = lazyListMeasuredItem2.key;
                                GeneralUtils.requireNull(lazyLayoutItemHolder.a.d(obj));
                            }
                        }
                    }
                }
                // Everything is carried over except the anchor, which becomes i2, canScrollBack,
                // which becomes true on a positive delta and stays true once set, and the fourth
                // slot, which receives the delta.
                return new LazyListMeasureResult(this.firstItem, i2, this.canScrollBack || i > 0, i, this.delegate, this.spacing, this.isLookingAhead, this.coroutineScope, this.density, this.size, this.visibleItems, this.viewportStart, this.viewportEnd, this.totalItemCount, this.orientation, this.beforeContentPadding, this.afterContentPadding);
            }
        }
        return null;
    }
}
