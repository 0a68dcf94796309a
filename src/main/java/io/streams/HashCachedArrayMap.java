/*
 * Keeps an ArrayMap's hash code in cachedHash and resets it to 0 in each overridden mutator, so
 * the next hashCode call recomputes it.
 */
package io.streams;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class HashCachedArrayMap extends ArrayMap {
    public int cachedHash;

    public HashCachedArrayMap(int size) {
        super(size);
    }

    @Override
    public void clear() {
        cachedHash = 0;
        super.clear();
    }

    @Override
    public void putAll(SimpleArrayMap map) {
        cachedHash = 0;
        super.putAll(map);
    }

    @Override
    public Object removeAt(int i) {
        cachedHash = 0;
        return super.removeAt(i);
    }

    @Override
    public int hashCode() {
        // Zero means not cached, so a map whose real hash is 0, such as an empty map, is
        // recomputed on every call.
        if (cachedHash == 0) {
            cachedHash = super.hashCode();
        }
        return cachedHash;
    }

    @Override
    public Object setValueAt(int index, Object obj) {
        cachedHash = 0;
        return super.setValueAt(index, obj);
    }

    @Override
    public Object put(Object k, Object v) {
        cachedHash = 0;
        return super.put(k, v);
    }
}
