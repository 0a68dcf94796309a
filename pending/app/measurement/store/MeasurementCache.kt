/*
 * Lazily creates cache values for non-empty string keys, in a SizedCache built with 20. create
 * first readies the store and looks up a config for the key. If none exists, or its o() returns
 * zero, it returns null. Otherwise it applies the stored config or loads it, then reads the key
 * from a copy of the store's cache.
 */
package app.measurement.store

import android.text.TextUtils
import cache.SizedCache
import com.google.android.gms.internal.measurement.R0_2
import com.google.android.gms.internal.measurement.w_2
import preconditions.Checks

class MeasurementCache(val store: ConfigStore) : SizedCache(20) {

    override fun create(key: Any): Any? {
        val str = key as String
        Checks.checkNotEmpty(str)
        this.store.ensureReady()
        Checks.checkNotEmpty(str)
        if (!TextUtils.isEmpty(str)) {
            // This lookup gates all later work, and the later containsKey check repeats it to
            // decide between applyConfig and loadConfig.
            val config = this.store.configs[str] as R0_2?
            if (config != null && config.o() != 0) {
                if (this.store.configs.containsKey(str) && this.store.configs[str] != null) {
                    this.store.applyConfig(str, this.store.configs[str] as R0_2)
                } else {
                    this.store.loadConfig(str)
                }
                val cache = this.store.cache
                // Copy the cached entries while holding the cache lock
                val snapshot = synchronized(cache.lock) {
                    // The copy is sized from the backing map and keeps its insertion order, and
                    // the lookup on the next lines runs on the copy after the lock is released.
                    val size = (cache.table.backing as LinkedHashMap<*, *>).entries.size
                    val copy = LinkedHashMap<Any?, Any?>(size)
                    for (entry in (cache.table.backing as LinkedHashMap<*, *>).entries) {
                        copy[entry.key] = entry.value
                    }
                    copy
                }
                // Null when the key is absent from the snapshot.
                return snapshot[str] as w_2?
            }
        }
        return null
    }
}
