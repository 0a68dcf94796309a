/*
 * Works out a package name once, at construction, from the application's "packageName" meta-data
 * entry. If that entry is missing or empty, it falls back to the context's own package name. The
 * companion holds a volatile instance slot and a shared MultiAdapter.
 */
package app.analytics2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import app.net.MultiAdapter

class AppPackageResolver(context: Context) {
    private var packageName: String? = null

    init {
        // Fetch packageName from manifest if available.
        val metaData: Bundle = try {
            context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData
        } catch (t: Throwable) {
            // A failed lookup or missing meta-data becomes an empty Bundle, so the read below
            // finds nothing and the fallback applies.
            null
        } ?: Bundle()

        if (packageName == null) {
            packageName = try {
                // A non-string entry, such as a number, is turned into text.
                metaData.get("packageName")?.toString()
            } catch (t: Throwable) {
                null
            }

            if (packageName.isNullOrEmpty()) {
                packageName = context.packageName
            }
        }
    }

    fun getPackageName() = packageName

    companion object {
        @Volatile
        var instance: AppPackageResolver? = null

        /**
         * Kind 23 matches no special case, so this adapter's target is an empty list of capacity 10.
         */
        val helper = MultiAdapter(23)
    }
}
