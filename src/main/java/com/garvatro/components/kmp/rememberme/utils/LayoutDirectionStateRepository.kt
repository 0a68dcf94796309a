/*
 * Holds a Compose-observable layout direction, built only through a factory that picks the initial
 * direction from a checkout locale.
 */
package com.garvatro.components.kmp.rememberme.utils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.LayoutDirection
import com.garvatro.components.kmp.rememberme.shared.model.CheckoutLocale

class LayoutDirectionStateRepository private constructor(initial: LayoutDirection) {
    /**
     * Snapshot state, so composables reading it recompose when it is reassigned.
     */
    internal var state by mutableStateOf(initial)

    companion object {
        // Only the Ar locale starts right-to-left; every other locale starts left-to-right.
        fun fromLocale(locale: CheckoutLocale) = LayoutDirectionStateRepository(
            if (locale is CheckoutLocale.Ar) LayoutDirection.Rtl else LayoutDirection.Ltr,
        )
    }
}
