package app.callbacks.composables;

import com.garvatro.components.card.ui.component.paybutton.PayButtonViewKt;
import com.garvatro.components.ui.model.style.base.ButtonStyle;
import com.garvatro.components.ui.view.InternalButtonViewKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Forwards the captured ButtonStyle to InternalButtonViewKt.e for arity 0 and to PayButtonViewKt.e
 * for every other value. The Composer and unboxed flags pass through unchanged.
 */
public final class ButtonStyleInvoker implements Function2 {
    // selects which target the call is dispatched to
    public final int $arity;
    public final ButtonStyle $style;

    public ButtonStyleInvoker(ButtonStyle style, int arity) {
        this.$arity = arity;
        this.$style = style;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int arity = this.$arity;
        Composer composer = (Composer) composerArg;
        // A null flagsArg throws NullPointerException.
        int flags = ((Integer) flagsArg).intValue();
        ButtonStyle style = this.$style;
        switch (arity) {
            case 0:
                return InternalButtonViewKt.e(style, composer, flags);
            default:
                return PayButtonViewKt.e(style, composer, flags);
        }
    }
}
