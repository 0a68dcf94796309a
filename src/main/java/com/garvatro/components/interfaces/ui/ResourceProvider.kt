/*
 * Resolves UI strings, preferring the translation map's entry for the key a subclass assigns to a
 * resource ID, and otherwise falling back to the bundled Android resource.
 */
package com.garvatro.components.interfaces.ui

import android.content.Context
import androidx.annotation.StringRes
import com.garvatro.components.interfaces.localisation.ComponentTranslationKey

abstract class ResourceProvider(
    private val context: Context,
    private val translation: Map<ComponentTranslationKey, String>?
) {

    /**
     * Delegates with one empty-string format argument, so both the translation and the resource
     * text still go through formatting.
     */
    fun getString(@StringRes resId: Int): String {
        return getString(resId, "")
    }

    fun getRawString(@StringRes resId: Int): String {
        // A translation override takes precedence over the bundled resource
        getTranslationKey(resId)?.let { key ->
            translation?.get(key)?.let { return it }
        }
        return context.getString(resId)
    }

    fun getString(@StringRes resId: Int, vararg formatArgs: String): String {
        getTranslationKey(resId)?.let { key ->
            translation?.get(key)?.let { return String.format(it, *formatArgs) }
        }
        return context.getString(resId, *formatArgs)
    }

    /**
     * Returning null, or a key missing from the map, makes callers use the bundled resource.
     */
    abstract fun getTranslationKey(@StringRes resId: Int): ComponentTranslationKey?
}
