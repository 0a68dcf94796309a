/*
 * Function2 that takes a Composer and a boxed int flag, unboxes them, and forwards them with the
 * captured h0_2 value to one of four targets chosen by $arity. Arities 0 and 1 go to
 * CheckboxLabelViewKt; 2 and every other value go to StorePaymentDetailsConsentViewKt.
 */
package app.callbacks.composables;

import com.garvatro.components.card.ui.component.savecard.StorePaymentDetailsConsentViewKt;
import com.garvatro.components.ui.view.CheckboxLabelViewKt;

import app.dispatch6.h0_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class CheckboxLabelInvoker implements Function2 {
    // selects which target the call is dispatched to
    public final int $arity;
    public final h0_2 $modifier;

    public CheckboxLabelInvoker(h0_2 modifier, int arity) {
        this.$arity = arity;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int arity = this.$arity;
        Composer composer = (Composer) composerArg;
        // flagsArg must be a non-null Integer, because unboxing a null throws
        // NullPointerException.
        int flags = ((Integer) flagsArg).intValue();
        h0_2 modifier = this.$modifier;
        switch (arity) {
            case 0:
                return CheckboxLabelViewKt.f(modifier, composer, flags);
            case 1:
                return CheckboxLabelViewKt.i(modifier, composer, flags);
            case 2:
                return StorePaymentDetailsConsentViewKt.g(modifier, composer, flags);
            // Arity 3 and any value outside 0 to 2 land here.
            default:
                return StorePaymentDetailsConsentViewKt.d(modifier, composer, flags);
        }
    }
}
