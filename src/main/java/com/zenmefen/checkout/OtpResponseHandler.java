/*
 * Turns each OTPResponse given to invoke into LiveData updates on AlrhajiOTPViewModel, picking the
 * branch by the constructor index and returning Unit.INSTANCE either way. Both branches first
 * reset otpErrorState to a SingleUseHolder of false. Index 0 starts the verify step by posting a
 * timeout to verifyOtpState; other indexes post resent OTPData to resendOtpState. A failure that
 * carries an error posts it to sendOtpState.
 */
package com.zenmefen.checkout;

import androidx.lifecycle.MutableLiveData;

import com.zenmefen.model.ErrorMsgItem;
import com.zenmefen.model.payment.OTPData;
import com.zenmefen.model.payment.OTPResponse;
import com.zenmefen.utils.helper.SingleUseHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Handles OTP responses; caseIndex 0 handles a request, any other value a verification. */
public final class OtpResponseHandler implements Function1 {
    public final int caseIndex;
    public final AlrhajiOTPViewModel viewModel;

    public OtpResponseHandler(AlrhajiOTPViewModel model, int i) {
        caseIndex = i;
        viewModel = model;
    }

    @Override
    public final Object invoke(Object result) {
        int caseIndex = this.caseIndex;
        // A result that is not an OTPResponse throws ClassCastException; a null one throws
        // NullPointerException at isSuccess.
        OTPResponse response = (OTPResponse) result;
        switch (caseIndex) {
            case 0:
                {
                    // 180000 ms is 3 minutes, posted both on success and on an error that does not
                    // close the page.
                    Long timeoutMillis = 180000L;
                    AlrhajiOTPViewModel viewModel = this.viewModel;
                    MutableLiveData otpErrorState = viewModel.otpErrorState;
                    MutableLiveData verifyOtpState = viewModel.verifyOtpState;
                    // setValue throws IllegalStateException off the main thread, so invoke must
                    // run there.
                    otpErrorState.setValue(new SingleUseHolder(Boolean.FALSE));
                    if (response.isSuccess()) {
                        verifyOtpState.setValue(timeoutMillis);
                    } else {
                        ErrorMsgItem error = response.getError();
                        // A failure without an error only resets otpErrorState and leaves
                        // verifyOtpState unset.
                        if (error != null) {
                            viewModel.sendOtpState.setValue(error);
                            if (!error.getClosePage()) {
                                verifyOtpState.setValue(timeoutMillis);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    AlrhajiOTPViewModel viewModel = this.viewModel;
                    viewModel.otpErrorState.setValue(new SingleUseHolder(Boolean.FALSE));
                    if (response.isSuccess()) {
                        OTPData otpData = response.getData();
                        // Success with null data posts nothing to resendOtpState.
                        if (otpData != null) {
                            viewModel.resendOtpState.setValue(new SingleUseHolder(otpData));
                        }
                    } else {
                        ErrorMsgItem error = response.getError();
                        if (error != null) {
                            viewModel.sendOtpState.setValue(error);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
