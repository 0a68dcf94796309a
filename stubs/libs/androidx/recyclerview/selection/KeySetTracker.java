// Stand-in for recyclerview-selection (androidx.recyclerview:recyclerview-selection, not served by the registry):
// the tracker SelectionTracker.Builder builds: a set of selected keys checked against the predicate, whose
// observers hear of each key that changes state.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

final class KeySetTracker<K> extends SelectionTracker<K> {
    /**
     * Holds only a plain set of keys, unlike the library's DefaultSelectionTracker, which also
     * keeps a provisional selection, supports range selection and saves and restores its selection
     * through instance state.
     */
    private final Selection<K> selection = new Selection<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();
    private final ItemKeyProvider<K> keyProvider;
    private final SelectionPredicate<K> predicate;

    KeySetTracker(ItemKeyProvider<K> keyProvider, SelectionPredicate<K> predicate) {
        this.keyProvider = keyProvider;
        this.predicate = predicate;
    }

    @Override
    public void addObserver(@NonNull SelectionObserver<K> observer) {
        observers.add(observer);
    }

    @Override
    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    @NonNull
    @Override
    public Selection<K> getSelection() {
        return selection;
    }

    @Override
    public boolean isSelected(@Nullable K key) {
        return key != null && selection.contains(key);
    }

    @Override
    public boolean select(@NonNull K key) {
        if (selection.contains(key) || !predicate.canSetStateForKey(key, true)) {
            return false;
        }
        if (!predicate.canSelectMultiple()) {
            // One at a time: the key selected before is let go first.
            for (K other : new ArrayList<>(selection.keys)) {
                selection.keys.remove(other);
                itemChanged(other, false);
            }
        }
        selection.keys.add(key);
        itemChanged(key, true);
        selectionChanged();
        return true;
    }

    @Override
    public boolean deselect(@NonNull K key) {
        if (!selection.contains(key) || !predicate.canSetStateForKey(key, false)) {
            return false;
        }
        selection.keys.remove(key);
        itemChanged(key, false);
        selectionChanged();
        return true;
    }

    @Override
    public boolean clearSelection() {
        if (selection.isEmpty()) {
            return false;
        }
        List<K> cleared = new ArrayList<>(selection.keys);
        selection.keys.clear();
        for (K key : cleared) {
            itemChanged(key, false);
        }
        selectionChanged();
        return true;
    }

    /** After the adapter's data changed: keys no longer in the list are no longer selected. */
    void dropMissingKeys() {
        boolean changed = false;
        for (K key : new ArrayList<>(selection.keys)) {
            if (keyProvider.getPosition(key) == RecyclerView.NO_POSITION) {
                selection.keys.remove(key);
                itemChanged(key, false);
                changed = true;
            }
        }
        if (changed) {
            selectionChanged();
        }
    }

    private void itemChanged(K key, boolean selected) {
        for (SelectionObserver<K> observer : observers) {
            observer.onItemStateChanged(key, selected);
        }
    }

    private void selectionChanged() {
        for (SelectionObserver<K> observer : observers) {
            observer.onSelectionChanged();
        }
    }
}
