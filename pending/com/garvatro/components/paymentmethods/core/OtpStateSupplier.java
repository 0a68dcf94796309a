/*
 * Wraps one of four BaseOtpViewModel state supplier calls as a Kotlin Function0, chosen by the
 * index fixed at construction, so a single class can stand in for any of the four providers.
 */
package com.garvatro.components.paymentmethods.core;

import kotlin.jvm.functions.Function0;

public final class OtpStateSupplier implements Function0 {
    public final int index;
    public final BaseOtpViewModel viewModel;

    public OtpStateSupplier(BaseOtpViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Selects which view model provider this supplier stands for
        switch (this.index) {
            case 0:
                return BaseOtpViewModel.fieldsStateSupplier(this.viewModel);
            case 1:
                return BaseOtpViewModel.labelsStateSupplier(this.viewModel);
            case 2:
                return BaseOtpViewModel.buttonStateSupplier(this.viewModel);
            // Any index other than 0, 1 or 2, negatives included, falls through to the OTP field
            // supplier, so an unexpected index never throws.
            default:
                return BaseOtpViewModel.otpFieldStateSupplier(this.viewModel);
        }
    }
}
