// Stand-in for recyclerview-selection (androidx.recyclerview:recyclerview-selection, not served by the registry):
// the keys a tracker has selected, in the order they were selected.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class Selection<K> implements Iterable<K> {
    final Set<K> keys = new LinkedHashSet<>();

    Selection() {
    }

    public boolean contains(K key) {
        return keys.contains(key);
    }

    public int size() {
        return keys.size();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    @NonNull
    @Override
    public Iterator<K> iterator() {
        return Collections.unmodifiableSet(keys).iterator();
    }

    @NonNull
    @Override
    public String toString() {
        return "Selection" + keys;
    }
}
