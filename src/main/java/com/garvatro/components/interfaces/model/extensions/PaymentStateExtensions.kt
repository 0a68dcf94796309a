/*
 * Reports whether a payment state is either in progress or already completed.
 */
package com.garvatro.components.interfaces.model.extensions

import com.garvatro.components.interfaces.model.PaymentState

fun PaymentState.isInProgressOrCompleted(): Boolean {
    return this is PaymentState.InProgress || this is PaymentState.Completed
}
