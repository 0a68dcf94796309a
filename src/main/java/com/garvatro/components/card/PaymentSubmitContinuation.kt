/*
 * Suspends on PaymentOperationManager.submit and returns whatever it yields, typed as Any.
 */
package com.garvatro.components.card

import com.garvatro.components.card.operations.PaymentOperationManager

internal class PaymentSubmitContinuation(private val manager: PaymentOperationManager) {
    suspend fun resume(): Any {
        return manager.submit()
    }
}
