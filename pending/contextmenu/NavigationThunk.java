/*
 * Pairs a Function0 with a numeric kind so one class can stand for many different no-argument
 * callbacks. Kind 0 runs the wrapped action itself and returns Unit.INSTANCE. Each of kinds 1 to
 * 16 hands the action to a different static helper and returns whatever that helper returns. Every
 * other kind, 17 included, goes to ChallengeViewKt.d. Both fields are final, so an instance always
 * takes the same branch with the same action however often it is invoked.
 */
package contextmenu;

import com.garvatro.components.address.S_2;
import com.garvatro.components.address.U_2;
import com.garvatro.components.address.k;
import com.garvatro.components.core.common.components.RememberMeConsentContentFactoryKt;
import com.garvatro.components.core.ui.content.PaymentComponentHeaderViewKt;
import com.garvatro.components.kmp.rememberme.view.authentication.AuthenticationViewKt;
import com.garvatro.components.kmp.rememberme.view.otp.OTPCountDownViewKt;
import com.garvatro.components.kmp.rememberme.view.ui.InfoTextViewKt;
import com.garvatro.components.rememberme.challenge.ChallengeViewKt;
import com.garvatro.components.rememberme.savecard.PrefilledTextViewKt;
import com.garvatro.components.rememberme.webview.BottomSheetWebViewContentViewKt;
import com.garvatro.components.ui.country.CountryListItemViewKt;
import com.garvatro.components.ui.country.CountryPickerBottomSheetScreenKt;
import com.garvatro.components.ui.view.field.PickerFieldViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationThunk implements Function0 {
    public final int kind;
    public final Function0 action;

    public NavigationThunk(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // The same action goes to every target; cases 6 and 7, and likewise 13 and 14, reach two
        // different helpers of one class.
        switch (this.kind) {
            case 0:
                // Only this case calls the action here; the other cases only pass it on.
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                return BottomSheetWebViewContentViewKt.f(this.action);
            case 2:
                return S_2.a(this.action);
            case 3:
                return U_2.a(this.action);
            case 4:
                return k.a(this.action);
            case 5:
                return PickerFieldViewKt.b(this.action);
            case 6:
                return RememberMeConsentContentFactoryKt.k(this.action);
            case 7:
                return RememberMeConsentContentFactoryKt.m(this.action);
            case 8:
                return AuthenticationViewKt.d(this.action);
            case 9:
                return OTPCountDownViewKt.a(this.action);
            case 10:
                return PrefilledTextViewKt.c(this.action);
            case 11:
                return CountryListItemViewKt.c(this.action);
            case 12:
                return CountryPickerBottomSheetScreenKt.c(this.action);
            case 13:
                return PaymentComponentHeaderViewKt.f(this.action);
            case 14:
                return PaymentComponentHeaderViewKt.c(this.action);
            case 15:
                return InfoTextViewKt.b(this.action);
            case 16:
                return com.garvatro.components.merchantstoredcards.a_2.a(this.action);
            default:
                return ChallengeViewKt.d(this.action);
        }
    }
}
