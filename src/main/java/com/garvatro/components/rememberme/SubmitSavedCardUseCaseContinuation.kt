/*
 * Captures a payment method, a store-for-future-use flag and an optional completion callback, so
 * that submitSavedCard can run later as one call.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.model.PaymentMethod
import com.garvatro.components.rememberme.usecase.SubmitSavedCardUseCase

/**
 * onComplete may be null and is passed on unchanged.
 */
internal class SubmitSavedCardUseCaseContinuation(
    private val useCase: SubmitSavedCardUseCase,
    private val method: PaymentMethod,
    private val storeForFutureUse: Boolean,
    private val onComplete: (() -> Unit)?,
) {
    /**
     * Pays with the card it was given.
     */
    suspend operator fun invoke() = useCase.submitSavedCard(
        method,
        storeForFutureUse,
        onComplete
    )
}
