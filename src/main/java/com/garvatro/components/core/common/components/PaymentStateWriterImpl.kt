/*
 * Adapts a plain PaymentState callback to PaymentStateWriter; writeInProgress pushes
 * PaymentState.InProgress through the callback given at construction.
 */
package com.garvatro.components.core.common.components

import com.garvatro.components.interfaces.component.PaymentStateWriter
import com.garvatro.components.interfaces.model.PaymentState

internal class PaymentStateWriterImpl(
    private val updatePaymentState: (PaymentState) -> Unit,
) : PaymentStateWriter {

    override fun writeInProgress() {
        updatePaymentState(PaymentState.InProgress)
    }
}
