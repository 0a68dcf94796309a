/*
 * Measures list items on demand and wraps each one in a Sortable. measureItem checks this
 * provider's own cache of placeables by index. On a miss it takes the item's measurables from the
 * scope's cache, subcomposing and caching them when they are absent, then measures each one with
 * the given constraints. Layout settings fixed at construction are handed to every Sortable it
 * creates, while the layout direction is read again on each call.
 */
package app.http.plugins;

import app.cache.CacheDefaults;
import app.cache.IntObjectCache;

import app.compose.MeasureScopeDelegate;

import app.layout.Constraints;
import app.layout.LayoutDirection;
import app.layout.NavArgsHolder;

import app.measure.TimeSource;

import app.modifier.Alignment;
import app.modifier.Arrangement;

import androidx.compose.foundation.lazy.layout.b_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class LazyListMeasuredItemProvider {
    public final Arrangement layoutDirection;
    public final int spacing;
    public final int viewportSize;
    public final long constraints;
    public final IntObjectCache placeableCache;
    public final MeasureScopeDelegate itemsHolder;
    public final int itemCount;
    public final MeasureScopeDelegate itemsHolder2;
    public final ScrollStateOwner lazyListState2;
    public final boolean reverseLayout;
    public final int crossAxisSize;
    public final LazyListItemProvider itemProvider;
    public final long pinnedItemsHeight;
    public final Alignment density;

    /**
     * Field names do not match the arguments: the field constraints receives pinnedItemsHeightArg,
     * and the field pinnedItemsHeight is built from the constraints argument.
     */
    public LazyListMeasuredItemProvider(long constraints, boolean reverseLayout, LazyListItemProvider itemProvider, MeasureScopeDelegate itemsHolder, int itemCount, int spacing,
                                        Alignment density, Arrangement layoutDirection, int viewportSize, int crossAxisSize, long pinnedItemsHeightArg,
                                        ScrollStateOwner state) {
        this.reverseLayout = reverseLayout;
        this.itemsHolder = itemsHolder;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.viewportSize = viewportSize;
        this.crossAxisSize = crossAxisSize;
        this.constraints = pinnedItemsHeightArg;
        this.lazyListState2 = state;
        IntObjectCache emptyCache = CacheDefaults.EMPTY;
        this.placeableCache = new IntObjectCache();
        this.itemProvider = itemProvider;
        this.itemsHolder2 = itemsHolder;
        // When reverseLayout is set, the first argument is the parent's max height and the second
        // is Integer.MAX_VALUE; otherwise the first is Integer.MAX_VALUE and the second is the
        // parent's max width. The 5 is passed through as given.
        this.pinnedItemsHeight = Constraints.constraintsOf(reverseLayout ? NavArgsHolder.maxHeightOf(constraints) : Integer.MAX_VALUE, !reverseLayout ? NavArgsHolder.maxWidthOf(constraints) : Integer.MAX_VALUE, 5);
    }

    public final Sortable measureItem(int i, long j) {
        // Key and type come from itemProvider here, while subcomposition below resolves them again
        // through the scope's owner.
        Object keyOf = this.itemProvider.keyOf(i);
        Object typeOf = this.itemProvider.typeOf(i);
        IntObjectCache intObjectCache = this.placeableCache;
        List list = (List) intObjectCache.get(i);
        // Placeables are cached by index alone, so a later call for the same index with different
        // constraints j returns the first measurement.
        if (list == null) {
            MeasureScopeDelegate measureScopeDelegate = this.itemsHolder2;
            List list2 = (List) measureScopeDelegate.cache.get(i);
            // Content is subcomposed under the item's key only when the scope's cache has no
            // measurables for this index.
            if (list2 == null) {
                Object keyOf2 = measureScopeDelegate.owner.keyOf(i);
                Object typeOf2 = measureScopeDelegate.owner.typeOf(i);
                Function2 content = measureScopeDelegate.contentFactory.getContent(i, keyOf2, typeOf2);
                list2 = measureScopeDelegate.delegate.subcompose(keyOf2, content);
                measureScopeDelegate.cache.put(i, list2);
            }
            List list3 = list2;
            ArrayList arrayList = new ArrayList(list3.size());
            int size = list3.size();
            for (int i2 = 0; i2 < size; i2++) {
                // Each measurable is measured with the same constraints j, and the placeables keep
                // the measurables' order.
                arrayList.add(((TimeSource) list3.get(i2)).measure(j));
            }
            intObjectCache.put(i, arrayList);
            list = arrayList;
        }
        List list4 = list;
        // The last item gets no trailing spacing.
        int i3 = i == this.itemCount + (-1) ? 0 : this.spacing;
        // Read on every call, so a change of layout direction reaches items measured after it.
        LayoutDirection layoutDirection = this.itemsHolder.delegate.getLayoutDirection();
        b_2 lazyLayoutItemHolder = this.lazyListState2.itemHolder;
        boolean z = this.reverseLayout;
        Alignment alignment = this.density;
        Arrangement arrangement = this.layoutDirection;
        int i4 = this.viewportSize;
        int i5 = this.crossAxisSize;
        long j2 = this.constraints;
        // Passes the index, placeables, layout settings, the trailing spacing i3 (with itemCount
        // 10 and spacing 8, index 9 gets 0 and the rest get 8), the stored long, key, type, the
        // state's item holder and the measuring constraints.
        return new Sortable(i, list4, z, alignment, arrangement, layoutDirection, i4, i5, i3, j2, keyOf, typeOf, lazyLayoutItemHolder, j);
    }
}
