package app.datastore

import android.content.Context
import androidx.datastore.migrations.SharedPreferencesMigration

/**
 * Migrations provider that supplies no SharedPreferencesMigration entries and ignores the context it is
 * given.
 */
object EmptyListProvider : (Context) -> List<SharedPreferencesMigration<out Any?>> {
    override fun invoke(context: Context): List<SharedPreferencesMigration<out Any?>> {
        return emptyList()
    }
}
