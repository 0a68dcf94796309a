/*
 * Flow collector that pushes each emitted WalletScreenViewState into the wallet view model's state
 * repository, one update per value.
 */
package com.garvatro.components.rememberme;

import com.garvatro.components.rememberme.model.WalletScreenViewState;
import com.garvatro.components.rememberme.wallet.WalletScreenViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WalletStateCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final WalletScreenViewModel viewModel;

    public WalletStateCollector(WalletScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        // The repository is fetched on every emission rather than kept here, and a value of
        // another type fails the cast with ClassCastException.
        viewModel.getStateRepository$rememberme_standardRelease().update((WalletScreenViewState) value);
        return Unit.INSTANCE;
    }
}
