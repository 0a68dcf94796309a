/*
 * Passes two state-and-argument pairs, each with a different P0.k static, to e0.c_2.p, then
 * returns a third P0.k static.
 */
package com.garvatro.components.rememberme;

import kotlin.jvm.functions.Function2;

public abstract class ComponentBindings {

    public static Function2 bindComponent(P0.k binder, e0.q_2 componentState, N0.N_2 componentArguments, e0.q_2 scopeState, app.dispatch6.E_2 additionalInfoFactory) {
        // Throws NullPointerException when binder is null.
        binder.getClass();
        e0.c_2.p(componentState, componentArguments, P0.k.f);
        e0.c_2.p(scopeState, additionalInfoFactory, P0.k.e);
        return P0.k.g;
    }
}
