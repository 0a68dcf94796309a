/*
 * Flow collector that calls the host view model's onLoggedOut callback once for each emission,
 * without suspending.
 */
package com.garvatro.components.rememberme;

import com.garvatro.components.rememberme.wallet.MergedWalletHostViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WalletHostEventCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final MergedWalletHostViewModel viewModel;

    public WalletHostEventCollector(MergedWalletHostViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        // The emitted value is never read, so any value, null included, triggers the callback.
        viewModel.onLoggedOut.invoke();
        return Unit.INSTANCE;
    }
}
