/*
 * Supplies a DataStore through Kotlin property delegation on a Context, creating it on first read
 * from the application context, a file named name, and the given serializer, migrations and scope;
 * every later read returns that cached store.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreDelegate<T : Any>(
    val name: String,
    private val serializer: Serializer<T>,
    private val migrationsProvider: (Context) -> List<DataMigration<T>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<T>> {

    /**
     * Volatile lets the unlocked first check see a store published by another thread.
     */
    @Volatile
    private var cachedStore: DataStore<T>? = null
    private val lock = Any()

    // Creates the store once per delegate, using double-checked locking.
    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<T> {
        return cachedStore ?: synchronized(lock) {
            // Rechecked under the lock so a thread that waited reuses the store just built, and
            // create runs once per delegate.
            cachedStore ?: run {
                val appContext = thisRef.applicationContext
                val migrations = migrationsProvider(appContext)
                val prefsFactory = { appContext.dataStoreFile(name) }

                val store = DataStoreFactory.create(
                    produceFile = prefsFactory,
                    migrations = migrations,
                    serializer = serializer,
                    scope = scope
                )
                store.also { cachedStore = it }
            }
        }
    }
}
