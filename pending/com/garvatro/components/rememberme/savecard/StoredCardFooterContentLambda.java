/*
 * A two-argument function that passes the captured component, content Function3 and $changed, plus
 * a per-call e0.q_2 and int flags value, to StoredCardConsentFooterViewKt.g for id 0 or to
 * StoredCardConsentFooterViewKt.j for any other id.
 */
package com.garvatro.components.rememberme.savecard;

import com.garvatro.components.rememberme.di.DiComponent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StoredCardFooterContentLambda implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final DiComponent $component;
    public final Function3 $content;
    public final int $changed;
    
    public StoredCardFooterContentLambda(DiComponent $component, Function3 $content, int $changed, int id) {
        this.id = id;
        this.$component = $component;
        this.$content = $content;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int id = this.id;
        e0.q_2 composer = (e0.q_2) p1;
        // Unboxing: a null p2 throws NullPointerException before dispatch.
        int changed = (Integer) p2;
        switch (id) {
            case 0:
                return StoredCardConsentFooterViewKt.g($component, $content, $changed, composer, changed);
            // Covers every id except 0.
            default:
                return StoredCardConsentFooterViewKt.j($component, $content, $changed, composer, changed);
        }
    }
}
