/*
 * Binds a TextLabelViewStyle and a TextLabelState into a Function2 that renders them when called
 * with a Composer and boxed int flags. Arity 0 calls CheckboxLabelViewKt.a and any other value
 * calls ScreenHeaderViewKt.a, both with the same argument order.
 */
package app.callbacks.composables;

import com.garvatro.components.ui.model.state.TextLabelState;
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle;
import com.garvatro.components.ui.view.CheckboxLabelViewKt;
import com.garvatro.components.ui.view.ScreenHeaderViewKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextLabelInvoker implements Function2 {
    // selects which target the call is dispatched to
    public final int $arity;
    public final TextLabelState $state;
    public final TextLabelViewStyle $style;

    public TextLabelInvoker(TextLabelViewStyle style, TextLabelState state, int arity) {
        this.$arity = arity;
        this.$style = style;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int arity = this.$arity;
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException on a null flagsArg. Otherwise the value reaches the
        // target unchanged.
        int flags = ((Integer) flagsArg).intValue();
        TextLabelViewStyle style = this.$style;
        TextLabelState state = this.$state;
        switch (arity) {
            case 0:
                return CheckboxLabelViewKt.a(style, state, composer, flags);
            // Arities such as -1 or 5 also reach ScreenHeaderViewKt.a instead of throwing.
            default:
                return ScreenHeaderViewKt.a(style, state, composer, flags);
        }
    }
}
