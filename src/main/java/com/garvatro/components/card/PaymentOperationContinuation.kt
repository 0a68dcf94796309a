/*
 * Resumes by calling PaymentOperationManager.performPaymentAction with three nulls and false,
 * returning its result as Any.
 */
package com.garvatro.components.card

import com.garvatro.components.card.operations.PaymentOperationManager

internal class PaymentOperationContinuation(private val manager: PaymentOperationManager) {
    suspend fun resume(): Any {
        return manager.performPaymentAction(null, null, null, false)
    }
}
