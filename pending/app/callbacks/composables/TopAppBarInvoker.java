/*
 * Forwards a captured title String, TopAppBarViewStyle and f_2 value, together with the Composer
 * and flag from each call, to ScreenHeaderViewKt.j for arity 0 or to ScreenHeaderViewKt.h for any
 * other arity. Both targets take the same five arguments in the same order, so only $arity decides
 * which one runs.
 */
package app.callbacks.composables;

import D0.f_2;

import com.garvatro.components.ui.model.TopAppBarViewStyle;
import com.garvatro.components.ui.view.ScreenHeaderViewKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TopAppBarInvoker implements Function2 {
    // selects which target the call is dispatched to
    public final int $arity;
    public final f_2 $actions;
    public final TopAppBarViewStyle $style;
    public final String $title;

    public TopAppBarInvoker(String title, TopAppBarViewStyle style, f_2 actions, int arity) {
        this.$arity = arity;
        this.$title = title;
        this.$style = style;
        this.$actions = actions;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int arity = this.$arity;
        Composer composer = (Composer) composerArg;
        // A null or non-Integer flag argument throws before either target runs.
        int flags = ((Integer) flagsArg).intValue();
        String title = this.$title;
        TopAppBarViewStyle style = this.$style;
        f_2 actions = this.$actions;
        switch (arity) {
            case 0:
                return ScreenHeaderViewKt.j(title, style, actions, composer, flags);
            default:
                return ScreenHeaderViewKt.h(title, style, actions, composer, flags);
        }
    }
}
