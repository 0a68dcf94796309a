package com.garvatro.components.merchantstoredcards.model

import androidx.compose.runtime.Composable

/**
 * Two `@Composable` slots the host can fill around the pay button:
 * [abovePayButton] and [belowPayButton]. Both default to `null`.
 */
data class StoredCardConsentSlots(
    val abovePayButton: (@Composable () -> Unit)? = null,
    val belowPayButton: (@Composable () -> Unit)? = null,
)
