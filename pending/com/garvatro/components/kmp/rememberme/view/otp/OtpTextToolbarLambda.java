/*
 * Defers creation of an OTP-aware text toolbar until the Function0 is invoked, and kind chooses
 * between the kmp and non-kmp remember-me variants. Both variants take the same five captured
 * values in the same order: the CoroutineScope, the toolbar, the q0_2 value, the callback and the
 * list.
 */
package com.garvatro.components.kmp.rememberme.view.otp;

import Q0.W0_2;
import Q0.q0_2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OtpTextToolbarLambda implements Function0 {
    public final CoroutineScope fieldState;
    public final q0_2 layout;
    public final Function1 onAction;
    /**
     * 0 selects the kmp createOtpAwareToolbar; any other value selects createRememberedToolbar.
     */
    public final int kind;
    /**
     * Stored as W0_2 but cast in invoke to the toolbar class of the chosen kind, so it must be an
     * instance of that class or invoke throws ClassCastException.
     */
    public final W0_2 toolbar;
    public final List items;

    public OtpTextToolbarLambda(CoroutineScope fieldState, W0_2 toolbar, q0_2 layout, Function1 onAction, List items, int kind) {
        this.kind = kind;
        this.fieldState = fieldState;
        this.toolbar = toolbar;
        this.layout = layout;
        this.onAction = onAction;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OTPTextFieldViewKt$otpAwareTextToolbar$1 otpToolbar = (OTPTextFieldViewKt$otpAwareTextToolbar$1) this.toolbar;
                Function1 function1 = this.onAction;
                List list = this.items;
                return OTPTextFieldViewKt$otpAwareTextToolbar$1.createOtpAwareToolbar(this.fieldState, otpToolbar, this.layout, function1, list);
            default:
                com.garvatro.components.rememberme.otp.OTPTextFieldViewKt$otpAwareTextToolbar$1 rememberedToolbar = (com.garvatro.components.rememberme.otp.OTPTextFieldViewKt$otpAwareTextToolbar$1) this.toolbar;
                Function1 function12 = this.onAction;
                List list2 = this.items;
                return com.garvatro.components.rememberme.otp.OTPTextFieldViewKt$otpAwareTextToolbar$1.createRememberedToolbar(this.fieldState, rememberedToolbar, this.layout, function12, list2);
        }
    }
}
