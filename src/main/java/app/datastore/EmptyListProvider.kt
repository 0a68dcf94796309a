package app.datastore

import android.content.Context
import androidx.datastore.migrations.SharedPreferencesMigration as SharedPrefsMigration

/**
 * Migrations provider that supplies no SharedPrefsMigration entries and ignores the context it is
 * given.
 */
object EmptyListProvider : (Context) -> List<SharedPrefsMigration<out Any?>> {
    override fun invoke(context: Context): List<SharedPrefsMigration<out Any?>> {
        return emptyList()
    }
}
