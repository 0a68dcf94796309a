/*
 * Reads the JVM default locale as a string and builds a Configuration override from a checkout
 * locale for a composition.
 */
package com.garvatro.components.kmp.rememberme.utils

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.platform.LocalConfiguration
import com.garvatro.components.kmp.rememberme.shared.model.CheckoutLocale
import java.util.Locale

object LocaleProvider {
    val current: String
        @Composable
        @JvmName("getCurrent")
        get() = Locale.getDefault().toString()

    @Composable
    fun provides(locale: CheckoutLocale): ProvidedValue<Configuration> =
        LocalConfiguration provides Configuration(LocalConfiguration.current).apply {
            // A null country becomes an empty string, giving a language-only locale.
            val newLocale = Locale(locale.language, locale.country ?: "")
            setLocale(newLocale)
            // Changes the process-wide default too, so current then reports this locale.
            Locale.setDefault(newLocale)
        }
}
