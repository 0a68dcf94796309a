package io.streams;

/**
 * Caches hashCode; every mutator shown resets the cache before delegating, so the next hashCode
 * call recomputes it.
 */
public final class HashCachedArrayMap extends v.e_2 {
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
    public void g(v.e_2 map) {
        cachedHash = 0;
        super.g(map);
    }

    @Override
    public Object h(int i) {
        cachedHash = 0;
        return super.h(i);
    }

    @Override
    public int hashCode() {
        // Zero also means "not computed", so a map whose real hash is 0 recomputes on every call.
        if (cachedHash == 0) {
            cachedHash = super.hashCode();
        }
        return cachedHash;
    }

    @Override
    public Object i(int index, Object obj) {
        cachedHash = 0;
        return super.i(index, obj);
    }

    @Override
    public Object put(Object k, Object v) {
        cachedHash = 0;
        return super.put(k, v);
    }
}
