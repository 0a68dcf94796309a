/*
 * Collects the payment state flow, passing each value to a PaymentDeclinedCollector made for this
 * view model.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.wallet.WalletScreenViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.WalletPaymentStateCollector(viewModel: WalletScreenViewModel): Unit = viewModel.paymentStateFlow.collect(PaymentDeclinedCollector(viewModel))
