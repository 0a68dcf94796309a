/*
 * Wraps one of four BaseRedirectViewModel state supplier calls as a Kotlin Function0, picked by
 * the index given at construction.
 */
package com.garvatro.components.paymentmethods.core;

import kotlin.jvm.functions.Function0;

public final class RedirectStateSupplier implements Function0 {
    public final int index;
    public final BaseRedirectViewModel viewModel;

    public RedirectStateSupplier(BaseRedirectViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Selects which view model provider this supplier stands for
        switch (this.index) {
            case 0:
                return BaseRedirectViewModel.buttonStateSupplier(this.viewModel);
            case 1:
                return BaseRedirectViewModel.fieldsStateSupplier(this.viewModel);
            case 2:
                return BaseRedirectViewModel.labelsStateSupplier(this.viewModel);
            // Every index outside 0 to 2 yields the web view state supplier.
            default:
                return BaseRedirectViewModel.webViewStateSupplier(this.viewModel);
        }
    }
}
