package app.coroutines;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import contextmenu.ContextMenuColors;
import contextmenu.ContextMenuContentHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block a composable group hands its recompose scope: it reruns the group with the
 * caller's flags. kind selects the group; 1 is ContextMenuContentHost.renderItems.
 */
public final class RestartLambda implements Function2<Composer, Integer, Unit> {
    public final Object target;
    public final Object argument;
    public final int changed;
    public final int kind;

    public RestartLambda(Object target, Object argument, int changed, int kind) {
        this.target = target;
        this.argument = argument;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        switch (kind) {
            default:
                ((ContextMenuContentHost) target).renderItems(
                        (ContextMenuColors) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
