/*
 * A two-argument function that passes the captured component and $changed, plus a per-call e0.q_2
 * and int flags value, to one of four targets by id. Ids 0 and 1 call
 * StoredCardConsentFooterViewKt, id 2 calls WalletScreenViewKt, and any other id calls
 * ChallengeViewKt.
 */
package com.garvatro.components.rememberme.savecard;

import com.garvatro.components.rememberme.challenge.ChallengeViewKt;
import com.garvatro.components.rememberme.di.DiComponent;
import com.garvatro.components.rememberme.wallet.WalletScreenViewKt;

import kotlin.jvm.functions.Function2;

public final class StoredCardFooterLambda implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final DiComponent $component;
    public final int $changed;
    
    public StoredCardFooterLambda(DiComponent $component, int $changed, int id) {
        this.id = id;
        this.$component = $component;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int id = this.id;
        e0.q_2 composer = (e0.q_2) p1;
        // Cast before the switch, so a bad p2 fails for every id.
        int changed = (Integer) p2;
        switch (id) {
            case 0:
                return StoredCardConsentFooterViewKt.h($component, $changed, composer, changed);
            case 1:
                return StoredCardConsentFooterViewKt.c($component, $changed, composer, changed);
            case 2:
                return WalletScreenViewKt.f($component, $changed, composer, changed);
            // Any id outside 0 to 2 reaches here. For example, 3 and -1 both call
            // ChallengeViewKt.b.
            default:
                return ChallengeViewKt.b($component, $changed, composer, changed);
        }
    }
}
