package app.grid;

/**
 * Which sides of a cell touch a filled neighbour; path generators square off the corners next to
 * them.
 */
public final class Neighbors {
    public final boolean top;
    public final boolean left;
    public final boolean right;
    public final boolean bottom;

    public Neighbors(boolean top, boolean left, boolean right, boolean bottom) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }
}
