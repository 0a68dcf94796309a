/*
 * Wraps a collector so that only null values reach it, and each non-null emission is dropped
 * without any effect.
 */
package com.garvatro.components.rememberme.wallet

import kotlinx.coroutines.flow.FlowCollector

internal class WalletFilterCollector<T : Any?>(
    private val upstream: FlowCollector<T?>
) : FlowCollector<T?> {

    // Forwards only null values.
    override suspend fun emit(value: T?) {
        if (value == null) {
            upstream.emit(value)
        }
    }
}
