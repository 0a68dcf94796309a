/*
 * Text callback that casts each received value to String and forwards it with the captured
 * Function2 and int to one of four targets. Arities 0 and 1 reach M_2.a and v_2.a in the address
 * package; 2 and every other value reach the phone field views.
 */
package app.callbacks.fields;

import com.garvatro.components.address.M_2;
import com.garvatro.components.address.v_2;
import com.garvatro.components.ui.view.field.PaymentMethodPhoneFieldViewKt;
import com.garvatro.components.ui.view.field.PhoneFieldViewKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhoneFieldInvoker implements Function1 {
    // selects which target the call is dispatched to
    public final int $arity;
    public final int $changed;
    public final Function2 $state;

    /**
     * Constructor order (changed, arity, state) differs from the call order (state, changed,
     * text), so the two ints must not be swapped.
     */
    public PhoneFieldInvoker(int changed, int arity, Function2 state) {
        this.$arity = arity;
        this.$state = state;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int arity = this.$arity;
        // A non-String value throws ClassCastException before any target is chosen.
        String text = (String) value;
        int changed = this.$changed;
        Function2 state = this.$state;
        switch (arity) {
            case 0:
                return M_2.a(state, changed, text);
            case 1:
                return v_2.a(state, changed, text);
            case 2:
                return PaymentMethodPhoneFieldViewKt.b(state, changed, text);
            default:
                return PhoneFieldViewKt.d(state, changed, text);
        }
    }
}
