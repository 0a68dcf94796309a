/*
 * A three-argument function that takes an onClick callback, an e0.q_2 and an int flags value and
 * passes them after the captured component to StoredCardConsentFooterViewKt.i for id 0 or to
 * StoredCardConsentFooterViewKt.e otherwise.
 */
package com.garvatro.components.rememberme.savecard;

import com.garvatro.components.rememberme.di.DiComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class StoredCardFooterActionLambda implements kotlin.jvm.functions.Function3 {
    public final int id;
    public final DiComponent $component;
    
    public StoredCardFooterActionLambda(DiComponent $component, int id) {
        this.id = id;
        this.$component = $component;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int id = this.id;
        Function0 onClick = (Function0) p1;
        e0.q_2 composer = (e0.q_2) p2;
        // All three casts run before the switch, so a wrong argument type fails for either id.
        int changed = (Integer) p3;
        switch (id) {
            case 0:
                return StoredCardConsentFooterViewKt.i($component, onClick, composer, changed);
            default:
                return StoredCardConsentFooterViewKt.e($component, onClick, composer, changed);
        }
    }
}
