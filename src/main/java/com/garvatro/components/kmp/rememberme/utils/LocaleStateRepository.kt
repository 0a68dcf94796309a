/*
 * Keeps the selected checkout locale as Compose snapshot state, seeded with a default, so readers
 * recompose on reassignment.
 */
package com.garvatro.components.kmp.rememberme.utils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.garvatro.components.kmp.rememberme.shared.model.CheckoutLocale

internal class LocaleStateRepository(defaultLocale: CheckoutLocale) {
    internal var state by mutableStateOf(defaultLocale)
}
