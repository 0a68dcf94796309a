/*
 * Maps 23 composable entry points that share the shape int, Composer, int onto one Function2, and
 * kind selects among them. Each case passes the captured resId first, then the Composer and the
 * unboxed Integer from invoke. One class can therefore stand in for any of these views or previews
 * by fixing a different kind.
 */
package com.garvatro.components.kmp.rememberme.view.otp;

import com.garvatro.components.core.ui.FlowComponentViewKt;
import com.garvatro.components.core.ui.content.FlowComponentItemViewKt;
import com.garvatro.components.core.ui.content.PaymentComponentHeaderViewKt;
import com.garvatro.components.core.ui.views.InternalRadioButtonViewKt;
import com.garvatro.components.core.ui.views.InternalTextLabelViewKt;
import com.garvatro.components.kmp.rememberme.preview.AuthenticationViewPreviewKt;
import com.garvatro.components.kmp.rememberme.preview.OTPViewPreviewKt;
import com.garvatro.components.kmp.rememberme.view.common.ContainerViewKt;
import com.garvatro.components.kmp.rememberme.view.dialog.InfoDialogRowViewKt;
import com.garvatro.components.kmp.rememberme.view.ui.InfoTextViewKt;
import com.garvatro.components.kmp.rememberme.view.ui.SecuredTextViewKt;
import com.garvatro.components.rememberme.savecard.SaveCardViewKt;
import com.garvatro.components.ui.country.CountryListItemViewKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.AndroidContextProviderKt;

public final class OtpPreviewLambda implements Function2 {
    /**
     * Values 0 to 21 each name one target; every other value, such as 22 or -1, reaches
     * renderSecuredText.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever target the kind picks, so its meaning
     * depends on that target.
     */
    public final int resId;

    public OtpPreviewLambda(int resId, int kind) {
        this.kind = kind;
        this.resId = resId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // p2 is unboxed before the switch, so every kind needs a non-null Integer there. p1 must
        // be a Composer.
        int kind = this.kind;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                // Kinds 0 to 7 target views spread over several packages, from the OTP view to the
                // internal text label.
                return OTPViewKt.renderOTPView(this.resId, composer, intValue);
            case 1:
                return SaveCardViewKt.renderSaveCard(this.resId, composer, intValue);
            case 2:
                return CountryListItemViewKt.renderCountryListItem(this.resId, composer, intValue);
            case 3:
                return FlowComponentViewKt.renderFlowComponent(this.resId, composer, intValue);
            case 4:
                return FlowComponentItemViewKt.renderFlowComponentItem(this.resId, composer, intValue);
            case 5:
                return PaymentComponentHeaderViewKt.renderPaymentComponentHeader(this.resId, composer, intValue);
            case 6:
                return InternalRadioButtonViewKt.renderInternalRadioButton(this.resId, composer, intValue);
            case 7:
                return InternalTextLabelViewKt.renderInternalTextLabel(this.resId, composer, intValue);
            case 8:
                // Kinds 8 to 17 target preview functions. Kind order does not follow the numbers
                // in the OTPViewPreviewKt names: kind 9 calls the 400 entry, kind 10 the 200 entry
                // and kind 11 the 300 entry.
                return AuthenticationViewPreviewKt.renderAuthenticationPreview(this.resId, composer, intValue);
            case 9:
                return OTPViewPreviewKt.invokeOTPView400Preview(this.resId, composer, intValue);
            case 10:
                return OTPViewPreviewKt.invokeOTPView200Preview(this.resId, composer, intValue);
            case 11:
                return OTPViewPreviewKt.invokeOTPView300Preview(this.resId, composer, intValue);
            case 12:
                return OTPViewPreviewKt.renderOTPViewPreviewContent(this.resId, composer, intValue);
            case 13:
                return OTPViewPreviewKt.renderOTPViewContent(this.resId, composer, intValue);
            case 14:
                return OTPViewPreviewKt.invokeOTPView250Preview(this.resId, composer, intValue);
            case 15:
                return OTPViewPreviewKt.invokeOTPView500Preview(this.resId, composer, intValue);
            case 16:
                return OTPViewPreviewKt.invokeOTPView450Preview(this.resId, composer, intValue);
            case 17:
                return OTPViewPreviewKt.invokeOTPView350Preview(this.resId, composer, intValue);
            case 18:
                // Kind 18 calls AndroidContextProviderKt.a with the same three arguments as every
                // other case.
                return AndroidContextProviderKt.a(this.resId, composer, intValue);
            case 19:
                // Kinds 19 to 21 target kmp remember-me UI pieces. Renumbering any case changes
                // what callers holding that kind value render.
                return ContainerViewKt.renderContainer(this.resId, composer, intValue);
            case 20:
                return InfoDialogRowViewKt.renderInfoDialogRow(this.resId, composer, intValue);
            case 21:
                return InfoTextViewKt.renderInfoText(this.resId, composer, intValue);
            default:
                return SecuredTextViewKt.renderSecuredText(this.resId, composer, intValue);
        }
    }
}
