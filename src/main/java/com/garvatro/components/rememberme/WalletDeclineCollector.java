/*
 * Flow collector that keeps the wallet screen's error message in step with the latest stored card
 * decline, clearing it or setting it on each emission.
 */
package com.garvatro.components.rememberme;

import com.garvatro.components.paymentmethods.core.savedcard.model.MerchantStoredCardWalletDecline;
import com.garvatro.components.rememberme.wallet.WalletScreenViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WalletDeclineCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final WalletScreenViewModel viewModel;

    public WalletDeclineCollector(WalletScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        MerchantStoredCardWalletDecline decline = (MerchantStoredCardWalletDecline) value;
        // A null value means there is no decline, so any error already shown is cleared.
        if (decline == null) {
            viewModel.clearErrorMessage();
        } else {
            // A decline sets the message by passing its reason and its instrument reference
            // together to the view model.
            viewModel.updateErrorMessage$rememberme_standardRelease(
                    decline.getReason(),
                    decline.getInstrumentReference()
            );
        }
        return Unit.INSTANCE;
    }

}
