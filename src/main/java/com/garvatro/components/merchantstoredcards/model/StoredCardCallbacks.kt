package com.garvatro.components.merchantstoredcards.model

import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.model.CallbackResult
import com.garvatro.components.interfaces.model.CardMetadata

/**
 * Optional stored-card callbacks. [onCardBinChanged] is the only callback that returns a
 * value.
 */
data class StoredCardCallbacks(
    val onReady: (() -> Unit)? = null,
    val onChange: (() -> Unit)? = null,
    val onError: ((CheckoutError) -> Unit)? = null,
    val onCardBinChanged: ((CardMetadata) -> CallbackResult)? = null,
)
