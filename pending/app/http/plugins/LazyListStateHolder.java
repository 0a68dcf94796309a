/*
 * Wraps a single scroll state reference so it can be passed around as one immutable object.
 */
package app.http.plugins;

public final class LazyListStateHolder {
    public final ScrollStateOwner lazyListState2;

    public LazyListStateHolder(ScrollStateOwner lazyListState2) {
        this.lazyListState2 = lazyListState2;
    }
}
