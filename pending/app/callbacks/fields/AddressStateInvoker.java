/*
 * Holds the leading arguments of a call so that the call runs whenever invoke supplies a Composer
 * and flag. $changed leads the argument list and $default sits just before the Composer, and both
 * targets share that order.
 */
package app.callbacks.fields;

import com.garvatro.components.address.M_2;
import com.garvatro.components.address.v_2;
import com.garvatro.components.ui.model.state.InputComponentState;
import com.garvatro.components.ui.model.style.view.InputComponentViewStyle;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Function2 that takes a Composer and a boxed int and forwards them with the five captured values.
 * Arity 0 picks M_2.a and every other value picks v_2.a.
 */
public final class AddressStateInvoker implements Function2 {
    // selects which target the call is dispatched to
    public final int $arity;
    public final int $changed;
    public final int $default;
    public final Function2 $onUpdate;
    public final InputComponentViewStyle $style;
    public final InputComponentState $uiState;

    /**
     * Constructor order (changed, uiState, style, onUpdate, defaults, arity) matches the target
     * order except for arity, which only the switch reads and which is never forwarded.
     */
    public AddressStateInvoker(int changed, InputComponentState uiState, InputComponentViewStyle style, Function2 onUpdate, int defaults, int arity) {
        this.$arity = arity;
        this.$changed = changed;
        this.$uiState = uiState;
        this.$style = style;
        this.$onUpdate = onUpdate;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int arity = this.$arity;
        Composer composer = (Composer) composerArg;
        // Unboxing needs a non-null Integer.
        int flags = ((Integer) flagsArg).intValue();
        int changed = this.$changed;
        InputComponentState uiState = this.$uiState;
        InputComponentViewStyle style = this.$style;
        Function2 onUpdate = this.$onUpdate;
        int defaults = this.$default;
        switch (arity) {
            case 0:
                return M_2.a(changed, uiState, style, onUpdate, defaults, composer, flags);
            // Any arity other than 0, negatives included, reaches v_2.a; for example, arity 1 and
            // arity -3 make the same call.
            default:
                return v_2.a(changed, uiState, style, onUpdate, defaults, composer, flags);
        }
    }
}
