/*
 * Maps one captured integer code to one of thirty entry points and calls it with the captured
 * $$changed value, plus the Composer and flag supplied at call time. The switch is the only logic:
 * there are no state changes and no caching, and the target's result is returned unchanged. Arity
 * numbering is positional, so inserting or reordering a case silently reroutes every instance
 * built with a later number.
 */
package app.callbacks.composables;

import com.garvatro.components.card.ui.CardPaymentViewKt;
import com.garvatro.components.card.ui.component.address.AddressViewKt;
import com.garvatro.components.card.ui.component.cardholdername.CardHolderNameViewKt;
import com.garvatro.components.card.ui.component.cardnumber.CardNumberViewKt;
import com.garvatro.components.card.ui.component.cardnumber.SchemeChoiceSelectionViewKt;
import com.garvatro.components.card.ui.component.cvv.CVVViewKt;
import com.garvatro.components.card.ui.component.expirydate.ExpiryDateViewKt;
import com.garvatro.components.card.ui.component.paybutton.PayButtonViewKt;
import com.garvatro.components.card.ui.component.savecard.StorePaymentDetailsConsentViewKt;
import com.garvatro.components.kmp.rememberme.view.authentication.AuthenticationViewKt;
import com.garvatro.components.kmp.rememberme.view.challenge.ChallengeViewKt;
import com.garvatro.components.kmp.rememberme.view.otp.OTPCountDownViewKt;
import com.garvatro.components.kmp.rememberme.view.otp.OTPViewKt;
import com.garvatro.components.ui.view.CheckboxLabelViewKt;
import com.garvatro.components.ui.view.InputContainerViewKt;
import com.garvatro.components.ui.view.InputFieldViewKt;
import com.garvatro.components.ui.view.InternalButtonViewKt;
import com.garvatro.components.ui.view.ScreenHeaderViewKt;
import com.garvatro.components.ui.view.TextLabelViewKt;
import com.garvatro.components.ui.view.field.PhoneFieldViewKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Function2 whose only captured input besides $arity is $$changed. Each of the 30 targets takes
 * just the changed value, the Composer and the flags. Arities 0 to 28 hit explicit cases and everything
 * else reaches OTPViewKt.o.
 */
public final class ComponentComposableInvoker implements Function2 {
    /**
     * Fixed at construction and passed first to every target, separate from the per-call flags
     * argument.
     */
    public final int $$changed;
    // selects which target the call is dispatched to
    public final int $arity;

    /**
     * Parameter order is (changed, arity), so swapping the two ints at a call site still compiles
     * but sends the call to a different target.
     */
    public ComponentComposableInvoker(int changed, int arity) {
        this.$arity = arity;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int arity = this.$arity;
        Composer composer = (Composer) composerArg;
        // Unboxing requires a non-null Integer. A null throws NullPointerException and any other
        // type throws ClassCastException, before a target is chosen.
        int flags = ((Integer) flagsArg).intValue();
        int changed = this.$$changed;
        switch (arity) {
            // Arities 0 to 6 reach views in the shared ui.view packages.
            case 0:
                return CheckboxLabelViewKt.b(changed, composer, flags);
            case 1:
                return InputContainerViewKt.e(changed, composer, flags);
            case 2:
                return InputFieldViewKt.d(changed, composer, flags);
            case 3:
                return InternalButtonViewKt.c(changed, composer, flags);
            case 4:
                return ScreenHeaderViewKt.g(changed, composer, flags);
            case 5:
                return TextLabelViewKt.b(changed, composer, flags);
            case 6:
                return PhoneFieldViewKt.a(changed, composer, flags);
            // Arities 7 to 15 reach the card component views, from CardPaymentViewKt through
            // StorePaymentDetailsConsentViewKt.
            case 7:
                return CardPaymentViewKt.c(changed, composer, flags);
            case 8:
                return AddressViewKt.j(changed, composer, flags);
            case 9:
                return CardHolderNameViewKt.c(changed, composer, flags);
            case 10:
                return CVVViewKt.b(changed, composer, flags);
            case 11:
                return PayButtonViewKt.b(changed, composer, flags);
            case 12:
                return CardNumberViewKt.b(changed, composer, flags);
            case 13:
                return SchemeChoiceSelectionViewKt.b(changed, composer, flags);
            case 14:
                return ExpiryDateViewKt.c(changed, composer, flags);
            case 15:
                return StorePaymentDetailsConsentViewKt.c(changed, composer, flags);
            // Arities 16 to 28 and the default reach the rememberme views: AuthenticationViewKt
            // gets two entries, OTPCountDownViewKt two, ChallengeViewKt one and OTPViewKt nine,
            // counting the default.
            case 16:
                return AuthenticationViewKt.e(changed, composer, flags);
            case 17:
                return AuthenticationViewKt.a(changed, composer, flags);
            case 18:
                return ChallengeViewKt.a(changed, composer, flags);
            case 19:
                return OTPCountDownViewKt.c(changed, composer, flags);
            case 20:
                return OTPCountDownViewKt.e(changed, composer, flags);
            // The OTPViewKt members appear in no alphabetical order (i, l, s, k, j, c, p, r, o),
            // so an arity maps to its member only through this table.
            case 21:
                return OTPViewKt.i(changed, composer, flags);
            case 22:
                return OTPViewKt.l(changed, composer, flags);
            case 23:
                return OTPViewKt.s(changed, composer, flags);
            case 24:
                return OTPViewKt.k(changed, composer, flags);
            case 25:
                return OTPViewKt.j(changed, composer, flags);
            case 26:
                return OTPViewKt.c(changed, composer, flags);
            case 27:
                return OTPViewKt.p(changed, composer, flags);
            case 28:
                return OTPViewKt.r(changed, composer, flags);
            // Reached by 29 and above and by any negative arity; for example, -1 and 40 both call
            // OTPViewKt.o.
            default:
                return OTPViewKt.o(changed, composer, flags);
        }
    }
}
