/*
 * Adapts composable callbacks to the three-argument Function3 interface, choosing the target by
 * the kind fixed at construction and casting each argument to the target's parameter type.
 */
package com.garvatro.components.rememberme.ui.dialog;

import com.garvatro.components.ui.utils.extensions.ModifierExtensionsKt;

import layout.InfoDialogViewItem;



import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

public final class DialogComposableLambda implements Function3 {
    public final int kind;

    public DialogComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object invoke, Object obj, Object obj2) {
        // Kind 1 takes a Modifier as its first argument. Kind 0 and every other kind take an
        // InfoDialogViewItem but call infoDialogContent from two different ComposableSingletons
        // classes. The second and third arguments must be a Composer and an Integer, or the cast
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$InfoDialogViewKt.infoDialogContent((InfoDialogViewItem) invoke, (androidx.compose.runtime.Composer) obj, (Integer) obj2);
            case 1:
                return ModifierExtensionsKt.composedModifier((Modifier) invoke, (androidx.compose.runtime.Composer) obj, (Integer) obj2);
            default:
                return com.garvatro.components.kmp.rememberme.view.dialog.ComposableSingletons$InfoDialogViewKt.infoDialogContent((InfoDialogViewItem) invoke, (androidx.compose.runtime.Composer) obj, (Integer) obj2);
        }
    }
}
