/*
 * Holds two ints and forwards them, with the Composer and Integer from invoke, to the OTP view for
 * kind 0 or to its preview for any other kind.
 */
package com.garvatro.components.kmp.rememberme.view.otp;

import com.garvatro.components.kmp.rememberme.preview.OTPViewPreviewKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class OtpViewLambda implements Function2 {
    public final int kind;
    /**
     * valueA goes first and valueB second in both targets.
     */
    public final int valueA;
    public final int valueB;

    public OtpViewLambda(int valueA, int valueB, int kind) {
        this.kind = kind;
        this.valueA = valueA;
        this.valueB = valueB;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                // A null or non-Integer second argument throws here, before rendering starts.
                int intValue = ((Integer) p2).intValue();
                return OTPViewKt.renderOtpViewWithValues(this.valueA, this.valueB, composer, intValue);
            default:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                return OTPViewPreviewKt.invokeOTPViewPreview(this.valueA, this.valueB, composer2, intValue2);
        }
    }
}
