/*
 * Flow collector that watches payment states for the wallet screen. On a decline it writes the
 * decline reason into the repository's UI payment error message flow, and any other state leaves
 * that flow as it is.
 */
package com.garvatro.components.rememberme;

import com.garvatro.components.interfaces.model.PaymentState;
import com.garvatro.components.rememberme.wallet.WalletScreenViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PaymentStateCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final WalletScreenViewModel viewModel;

    public PaymentStateCollector(WalletScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        PaymentState paymentState = (PaymentState) value;
        // Only Declined states act; every other state falls through with no write.
        if (paymentState instanceof PaymentState.Declined) {
            kotlinx.coroutines.flow.MutableStateFlow flow = viewModel.paymentStateRepository.getUiPaymentErrorMessage();
            {
                // Retry until the decline reason replaces the current value atomically
                kotlinx.coroutines.flow.MutableStateFlow holder;
                Object expected;
                do {
                    // The new value never depends on expected, so the loop simply overwrites
                    // whatever was there, an earlier error included.
                    holder = (kotlinx.coroutines.flow.MutableStateFlow) flow;
                    expected = holder.getValue();
                } while (!holder.compareAndSet(expected, ((PaymentState.Declined) paymentState).getReason()));
            }
        }
        return Unit.INSTANCE;
    }
}
