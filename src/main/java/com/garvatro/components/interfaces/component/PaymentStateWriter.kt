package com.garvatro.components.interfaces.component

/**
 * Lets a component mark the checkout's payment as started.
 */
interface PaymentStateWriter {
    fun writeInProgress()
}
