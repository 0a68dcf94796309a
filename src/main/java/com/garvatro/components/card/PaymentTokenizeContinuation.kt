/*
 * Suspends on PaymentOperationManager.tokenize and returns its result, typed as Any.
 */
package com.garvatro.components.card

import com.garvatro.components.card.operations.PaymentOperationManager

internal class PaymentTokenizeContinuation(private val manager: PaymentOperationManager) {
    suspend fun resume(): Any {
        return manager.tokenize()
    }
}
