/*
 * Zero-argument callback that passes a captured Function1 and boolean to one of two static
 * targets, chosen by the captured $arity each time invoke runs. Nothing is computed locally, and
 * the target's return value is passed straight back.
 */
package app.callbacks.composables;

import com.garvatro.components.card.ui.component.address.AddressViewKt;
import com.garvatro.components.ui.view.CheckboxLabelViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackInvoker implements Function0 {
    // selects which target the call is dispatched to
    public final int $arity;
    public final Function1 $onDirectionChanged;
    public final boolean $value;

    public BooleanCallbackInvoker(Function1 onDirectionChanged, boolean value, int arity) {
        this.$arity = arity;
        this.$onDirectionChanged = onDirectionChanged;
        this.$value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int arity = this.$arity;
        boolean value = this.$value;
        Function1 onDirectionChanged = this.$onDirectionChanged;
        switch (arity) {
            case 0:
                return CheckboxLabelViewKt.e(onDirectionChanged, value);
            default:
                // Any arity other than 0, including negative values, reaches AddressViewKt.c.
                return AddressViewKt.c(onDirectionChanged, value);
        }
    }
}
