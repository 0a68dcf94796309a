/*
 * Builds two things from one stored Context: a graph of providers, and a SQLite open helper whose
 * database lives in the no-backup directory. The secondary constructor decides which context is
 * kept. Mode 2 stores the given context as is. Any other mode requires a non-null context and
 * stores its application context instead. createComponent creates shared factories first and
 * passes the same instances into several consumers before it sets the root provider.
 */
package app.measurement.store

import android.content.Context
import app.database.DatabaseHelper
import app.database.OpenHelper
import app.database.OpenHelperFactory
import androidx.sqlite.db.SupportSQLiteOpenHelper
import backend.PairFactory
import backend.ValueFactory
import memo.Memoizer
import preconditions.Checks
import scheduling.SchedulerFactory
import sqlite.PlatformOpenHelper
import store.StoreFactory
import transport.ClockFactory
import transport.ComponentGraph
import transport.CompositeFactory
import transport.DefaultFactory
import upload.UploaderFactory
import upload.WorkInitializerFactory

class DatabaseFactory() : OpenHelperFactory {

    /**
     * Nullable because the no-arg constructor leaves it unset; createComponent throws while it is
     * null, but createOpenHelper passes it on unchecked.
     */
    var context: Context? = null

    /**
     * Example: mode 2 with a null context keeps null, while mode 0 with a non-null context keeps
     * that context's applicationContext.
     */
    constructor(context: Context?, mode: Int) : this() {
        when (mode) {
            2 -> {
                this.context = context
            }
            else -> {
                // Both the argument and its application context are checked, so every mode except
                // 2 stores a non-null value or throws.
                Checks.checkNotNull(context)
                val applicationContext = context!!.applicationContext
                Checks.checkNotNull(applicationContext)
                this.context = applicationContext
            }
        }
    }

    fun createComponent(): ComponentGraph {
        val ctx = context ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = ComponentGraph()

        // Wires the providers of the component in dependency order
        component.baseProvider = Memoizer.provider(DefaultFactory.INSTANCE)
        // This one contextFactory instance feeds the registry pair, both store factories, the
        // config factory and the uploader, so all of them share one context.
        val contextFactory = ValueFactory(ctx, 1)
        component.contextFactory = contextFactory
        // This wraps the context factory itself, not the context, and is then paired with it for
        // the registry provider.
        val wrappedContextFactory = ValueFactory(contextFactory, 0)
        component.registryProvider = Memoizer.provider(PairFactory(contextFactory, wrappedContextFactory, 0))
        val factory = component.contextFactory
        component.schemaFactory = StoreFactory(factory, 1)
        val storeModule = Memoizer.provider(StoreFactory(factory, 0))
        val schemaFactory = component.schemaFactory
        // storeProvider is kept on the component and passed more than once into each consumer:
        // twice to the scheduler, three times to the uploader and twice to the initializer.
        val storeProvider = Memoizer.provider(PairFactory(schemaFactory, storeModule, 1))
        component.storeProvider = storeProvider
        val clockFactory = ClockFactory(1)
        val sharedContextFactory = component.contextFactory
        // configFactory is not stored on the component; the same instance goes to the scheduler,
        // uploader and initializer.
        val configFactory = CompositeFactory(sharedContextFactory, storeProvider, clockFactory, 1)
        val baseProvider = component.baseProvider
        val registryProvider = component.registryProvider
        val scheduler = SchedulerFactory(baseProvider, registryProvider, configFactory, storeProvider, storeProvider)
        val uploader = UploaderFactory(
            sharedContextFactory,
            registryProvider,
            storeProvider,
            configFactory,
            baseProvider,
            storeProvider,
            storeProvider
        )
        val initializer = WorkInitializerFactory(baseProvider, storeProvider, configFactory, storeProvider)
        // The root provider is the last field set, so every provider it combines already exists
        // when it is built.
        component.rootProvider = Memoizer.provider(CompositeFactory(scheduler, uploader, initializer, 0))

        return component
    }

    override fun createOpenHelper(configuration: SupportSQLiteOpenHelper.Configuration): OpenHelper {
        val ctx = context
        val name = configuration.name as String?
        val callback = configuration.callback as DatabaseHelper
        // A null or empty name is rejected before any helper is created.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        // Only the name and callback are read from the incoming configuration; the context comes
        // from this factory and the no-backup flag is forced to true.
        val noBackupConfiguration = SupportSQLiteOpenHelper.Configuration(ctx, name, callback, true)
        return PlatformOpenHelper(
            noBackupConfiguration.context as Context?,
            noBackupConfiguration.name as String,
            noBackupConfiguration.callback as DatabaseHelper,
            noBackupConfiguration.useNoBackupDirectory
        )
    }
}
