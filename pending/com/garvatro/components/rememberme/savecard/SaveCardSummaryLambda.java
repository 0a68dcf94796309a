/*
 * A two-argument function that holds a SaveCardViewState and a DefaultStyleProvider and, per call,
 * passes them with an e0.q_2 and an int flags value to SaveCardViewKt.l for id 0 or to
 * SaveCardViewKt.h for any other id.
 */
package com.garvatro.components.rememberme.savecard;

import com.garvatro.components.rememberme.di.DefaultStyleProvider;

import kotlin.jvm.functions.Function2;

public final class SaveCardSummaryLambda implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final com.garvatro.components.rememberme.savecard.SaveCardViewState $state;
    public final com.garvatro.components.rememberme.di.DefaultStyleProvider $provider;
    
    public SaveCardSummaryLambda(com.garvatro.components.rememberme.savecard.SaveCardViewState $state, com.garvatro.components.rememberme.di.DefaultStyleProvider $provider, int id) {
        this.id = id;
        this.$state = $state;
        this.$provider = $provider;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int id = this.id;
        e0.q_2 composer = (e0.q_2) p1;
        // The casts run before the switch, so a bad p1 or p2 fails whichever id the instance has.
        int changed = (Integer) p2;
        switch (id) {
            case 0:
                return SaveCardViewKt.l($state, $provider, composer, changed);
            // Catches every id other than 0.
            default:
                return SaveCardViewKt.h($state, $provider, composer, changed);
        }
    }
}
