/*
 * Flow collector that hands each emitted RememberMeError to the OTP view model's remember-error
 * handler, one call per value, without suspending.
 */
package com.garvatro.components.rememberme;

import com.garvatro.components.rememberme.otp.OTPViewModel;
import com.garvatro.components.rememberme.utils.error.RememberMeError;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class OtpRememberErrorCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final OTPViewModel viewModel;

    public OtpRememberErrorCollector(OTPViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        // A null value reaches the handler as null, and a value of another type fails the cast
        // with ClassCastException.
        viewModel.handleRememberError$rememberme_standardRelease((RememberMeError) value);
        return Unit.INSTANCE;
    }
}
