/*
 * Serves two composable slots from one Function3: kind 0 draws the OTP countdown and kind 1 the
 * info dialog. Each receives the captured ResourceProvider, DesignTokens and onTimeout, plus the
 * scope, Composer and Integer passed in. The two constructors take the same three types in
 * different orders and differ only in the kind they fix.
 */
package com.garvatro.components.kmp.rememberme.view.otp;

import F.U_2;

import H.d_2;

import com.garvatro.components.kmp.rememberme.shared.model.customization.DesignTokens;
import com.garvatro.components.kmp.rememberme.utils.ResourceProvider;
import com.garvatro.components.kmp.rememberme.view.dialog.InfoDialogViewKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class OtpDialogLambda implements Function3 {
    public final DesignTokens designTokens;
    public final Function0 onTimeout;
    public final ResourceProvider resourceProvider;
    public final int kind;

    /**
     * Argument order picks the constructor: ResourceProvider, DesignTokens, Function0 gives kind
     * 0.
     */
    public OtpDialogLambda(ResourceProvider resourceProvider, DesignTokens designTokens, Function0 onTimeout) {
        this.kind = 0;
        this.resourceProvider = resourceProvider;
        this.designTokens = designTokens;
        this.onTimeout = onTimeout;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        int i = this.kind;
        Function0 function0 = this.onTimeout;
        DesignTokens designTokens = this.designTokens;
        ResourceProvider resourceProvider = this.resourceProvider;
        switch (i) {
            case 0:
                // The first argument is cast to U_2 here but to d_2 in the other case, so the
                // caller must supply the scope type that matches the kind.
                U_2 scope = (U_2) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                return OTPCountDownViewKt.renderOtpCountDown(resourceProvider, designTokens, function0, scope, composer, intValue);
            default:
                d_2 dialogScope = (d_2) p1;
                Composer composer2 = (Composer) p2;
                int intValue2 = ((Integer) p3).intValue();
                // The info dialog takes its arguments in a different order than the countdown:
                // DesignTokens, callback, ResourceProvider, then the scope.
                return InfoDialogViewKt.renderInfoDialog(designTokens, function0, resourceProvider, dialogScope, composer2, intValue2);
        }
    }

    /**
     * Parameter order DesignTokens, Function0, ResourceProvider selects kind 1.
     */
    public OtpDialogLambda(DesignTokens designTokens, Function0 onTimeout, ResourceProvider resourceProvider) {
        this.kind = 1;
        this.designTokens = designTokens;
        this.onTimeout = onTimeout;
        this.resourceProvider = resourceProvider;
    }
}
