/*
 * A two-argument function that takes an e0.q_2 and an int flags value per call and forwards them,
 * after the captured component, closeSheet, onBack and $changed, to ImplicitConsentFieldsViewKt.d
 * for id 0 or to SaveCardNavHostViewKt.j otherwise.
 */
package com.garvatro.components.rememberme.savecard;

import com.garvatro.components.rememberme.di.DiComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SaveCardScreenLambda2 implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final DiComponent $component;
    public final Function0 $closeSheet;
    public final Function0 $onBack;
    /**
     * Fixed when the instance is made. It is passed alongside the per-call changed parameter, so
     * both values reach the target.
     */
    public final int $changed;
    
    public SaveCardScreenLambda2(DiComponent $component, Function0 $closeSheet, Function0 $onBack, int $changed,
            int id) {
        this.id = id;
        this.$component = $component;
        this.$closeSheet = $closeSheet;
        this.$onBack = $onBack;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (id) {
            case 0:
                {
                    e0.q_2 composer = (e0.q_2) p1;
                    // Unboxing: a null p2 throws NullPointerException.
                    int changed = (Integer) p2;
                    return ImplicitConsentFieldsViewKt.d($component, $closeSheet, $onBack, $changed, composer, changed);
                }
            // Any id except 0 goes here.
            default:
                {
                    e0.q_2 composer = (e0.q_2) p1;
                    int changed = (Integer) p2;
                    return SaveCardNavHostViewKt.j($component, $closeSheet, $onBack, $changed, composer, changed);
                }
        }
    }
}
