/*
 * Captures one TextLabelViewItem and renders it when called with a Composer and boxed int flags.
 * Arity 0 calls CheckboxLabelViewKt.g and every other value calls LogoutMenuViewKt.b.
 */
package app.callbacks.composables;

import com.garvatro.components.rememberme.wallet.LogoutMenuViewKt;
import com.garvatro.components.ui.model.TextLabelViewItem;
import com.garvatro.components.ui.view.CheckboxLabelViewKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextLabelItemInvoker implements Function2 {
    // selects which target the call is dispatched to
    public final int $arity;
    public final TextLabelViewItem $item;

    public TextLabelItemInvoker(TextLabelViewItem item, int arity) {
        this.$arity = arity;
        this.$item = item;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int arity = this.$arity;
        Composer composer = (Composer) composerArg;
        // A null or non-Integer flagsArg throws before either target is called.
        int flags = ((Integer) flagsArg).intValue();
        TextLabelViewItem item = this.$item;
        switch (arity) {
            case 0:
                return CheckboxLabelViewKt.g(item, composer, flags);
            // Any arity other than 0, for example 1 or -3, ends up in LogoutMenuViewKt.b.
            default:
                return LogoutMenuViewKt.b(item, composer, flags);
        }
    }
}
