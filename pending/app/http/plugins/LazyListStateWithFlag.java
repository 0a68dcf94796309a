/*
 * Pairs a scroll state with a boolean; the constructor receives it as shouldReposition and stores
 * it as animate.
 */
package app.http.plugins;

public final class LazyListStateWithFlag {
    public final ScrollStateOwner state;
    public final boolean animate;

    public LazyListStateWithFlag(ScrollStateOwner lazyListState2, boolean shouldReposition) {
        this.state = lazyListState2;
        this.animate = shouldReposition;
    }
}
