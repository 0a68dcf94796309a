// Stand-in for recyclerview-selection (androidx.recyclerview:recyclerview-selection, not served by the registry):
// the key provider the FAQ list hands to SelectionTracker.Builder; maps adapter positions to selection keys and back.
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {
    /** Keys of every item can be had, whether bound or not. */
    public static final int SCOPE_MAPPED = 0;
    /** Only keys of items that are or were recently bound can be had. */
    public static final int SCOPE_CACHED = 1;

    protected ItemKeyProvider(int scope) {
        if (scope != SCOPE_MAPPED && scope != SCOPE_CACHED) {
            throw new IllegalArgumentException("Unknown scope: " + scope);
        }
    }

    /** The key of the item at position, or null when there is none. */
    public abstract K getKey(int position);

    /** The position of the item with key, or RecyclerView.NO_POSITION. */
    public abstract int getPosition(K key);
}
