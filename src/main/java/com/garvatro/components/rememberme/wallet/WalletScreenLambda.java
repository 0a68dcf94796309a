/*
 * Binds a WalletScreenViewModel into a no-argument Function0. The kind chosen at construction
 * decides whether invoking it handles a CVV change or refreshes the wallet state.
 */
package com.garvatro.components.rememberme.wallet;

import kotlin.jvm.functions.Function0;

public final class WalletScreenLambda implements Function0 {
    public final int kind;
    public final WalletScreenViewModel viewModel;

    public WalletScreenLambda(WalletScreenViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 refreshes the wallet state, so an unexpected kind value silently
        // triggers a refresh.
        switch (this.kind) {
            case 0:
                return WalletCvvExtensionsKt.onCvvChange(this.viewModel);
            default:
                return WalletScreenViewModel.refreshWalletState(this.viewModel);
        }
    }
}
