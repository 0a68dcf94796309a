/*
 * A no-argument function that holds one action callback. When invoked, it hands that callback to
 * one of five functions chosen by id, with ids 0 to 3 listed explicitly.
 */
package com.garvatro.components.rememberme.savecard;

import com.garvatro.components.kmp.rememberme.view.common.ContainerFooterViewKt;
import com.garvatro.components.kmp.rememberme.view.common.ContainerViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposableFactoryLambda implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final Function1 $action;
    
    public ComposableFactoryLambda(Function1 $action, int id) {
        this.id = id;
        this.$action = $action;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return SaveCardViewKt.c($action);
            case 1:
                return SaveCardViewKt.j($action);
            case 2:
                return ContainerFooterViewKt.b($action);
            case 3:
                return ContainerViewKt.d($action);
            // Any id other than 0 to 3 ends here. For example, 4 and -1 both call
            // ContainerViewKt.a.
            default:
                return ContainerViewKt.a($action);
        }
    }
}
