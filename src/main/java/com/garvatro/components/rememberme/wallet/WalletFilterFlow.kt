/*
 * A flow that collects its upstream through WalletFilterCollector, so its collectors receive only
 * null emissions.
 */
package com.garvatro.components.rememberme.wallet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WalletFilterFlow<T : Any>(private val upstream: Flow<T?>) : Flow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) {
        upstream.collect(WalletFilterCollector(collector))
    }
}
