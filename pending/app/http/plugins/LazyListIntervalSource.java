/*
 * An immutable bundle of what a lazy list source needs: the scroll state, the reverse-layout flag,
 * the measure and item holders, a content provider, a coroutine scope, the host, and alignment and
 * arrangement settings. The constructor only copies references, so the objects stay shared with
 * whoever created them.
 */
package app.http.plugins;

import app.compose.HostCollector;
import app.compose.LazyListHost;
import app.compose.LazyListSource;

import app.holder.ItemsHolder;
import app.holder.ItemsProvider;
import app.holder.MeasureHolder;

import app.modifier.Alignment;
import app.modifier.Arrangement;

import app.scope.CoroutineScope;
import app.scroll.ScrollLookup;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty0;

public final class LazyListIntervalSource implements LazyListSource {
    public final ScrollStateOwner state;
    public final boolean reverseLayout;
    public final MeasureHolder measureHolder;
    public final Function0 contentProvider;
    public final ItemsHolder itemsHolder;
    public final ItemsProvider itemsProvider;
    public final CoroutineScope coroutineScope;
    public final LazyListHost host;
    public final Alignment density;
    public final Arrangement layoutDirection;

    /**
     * z becomes reverseLayout. The KProperty0 argument is stored as a Function0, which works
     * because Kotlin property references are callable with no arguments, and the HostCollector is
     * stored as a LazyListHost, which the compiler accepts only if it is a subtype.
     */
    public LazyListIntervalSource(ScrollStateOwner state, boolean z, MeasureHolder measureHolder, KProperty0 contentProvider, ItemsHolder itemsHolder, ItemsProvider itemsProvider, CoroutineScope coroutineScope, ScrollLookup scrollLookup, HostCollector host, Alignment density, Arrangement layoutDirection) {
        this.state = state;
        this.reverseLayout = z;
        this.measureHolder = measureHolder;
        this.contentProvider = contentProvider;
        this.itemsHolder = itemsHolder;
        this.itemsProvider = itemsProvider;
        this.coroutineScope = coroutineScope;
        this.host = host;
        this.density = density;
        this.layoutDirection = layoutDirection;
    }
}
