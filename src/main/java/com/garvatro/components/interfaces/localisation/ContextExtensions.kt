/*
 * Returns a Context whose resources resolve for the given locale, working on a copy so the
 * caller's configuration stays unchanged.
 */
package com.garvatro.components.interfaces.localisation

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * `Context` extension functions
 */

fun Context.toConfigContext(locale: Locale): Context {
    val configuration = Configuration(this.resources.configuration)
    configuration.setLocale(locale)
    return this.createConfigurationContext(configuration)
}
