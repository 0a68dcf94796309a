/*
 * Holds one volatile reference that get reads as a map from HttpStackAdapter to values, so
 * whatever is stored in current must be such a map or the cast fails.
 */
package app.state

import app.core.HttpStackAdapter
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.collections.g_2

class StateMap {

    @Volatile
    private var current: Any = g_2.a

    fun get(key: HttpStackAdapter): Any? {
        return (current as Map<HttpStackAdapter, Any?>)[key]
    }

    companion object {
        init {
            AtomicReferenceFieldUpdater.newUpdater(
                StateMap::class.java,
                Any::class.java,
                "current"
            )
        }
    }
}
