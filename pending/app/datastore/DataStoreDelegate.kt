package app.datastore

import android.content.Context
import app.adapters.FunctionAdapter
import app.auth.CustomerVerifyHandler
import app.concurrent.CoroutineScope
import app.coroutines.SwitchedSuspendLambda
import app.coroutines2.DataMigrator
import app.lambdas.ContextFunction
import app.util.callbacks.TaggedDelegate
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreDelegate<T : Any>(
    val name: String,
    private val serializer: CustomerVerifyHandler<T>,
    private val migrationsProvider: (Context) -> List<SharedPrefsMigration<out T>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, TaggedDelegate<T>> {

    @Volatile
    private var cachedStore: TaggedDelegate<T>? = null
    private val lock = Any()

    // Creates the store once per delegate, using double-checked locking.
    override fun getValue(thisRef: Context, property: KProperty<*>): TaggedDelegate<T> {
        // One store per delegate instance: whichever Context reads first builds it, and later
        // reads with any other Context get that same store.
        return cachedStore ?: synchronized(lock) {
            // Second check inside the lock: a thread that waited on the lock reuses the store
            // built by the thread ahead of it instead of building another.
            cachedStore ?: run {
                // The store is built from the application context, so the cached store never
                // receives thisRef itself.
                val appContext = thisRef.applicationContext
                val migrations = migrationsProvider(appContext)
                val prefsFactory = FunctionAdapter(ContextFunction(3, appContext, this), 26)
                val coro_tracer = SwitchedSuspendLambda(migrations, null, 11)
                val store = DataMigrator(
                    produceFile = prefsFactory,
                    migrations = listOf(coro_tracer),
                    serializer = serializer,
                    scope = scope
                )
                // cachedStore is assigned only after the store is fully built, and only while the
                // lock is held.
                TaggedDelegate(store, 13).also { cachedStore = it }
            }
        }
    }
}
