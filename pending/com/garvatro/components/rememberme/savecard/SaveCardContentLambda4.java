/*
 * A four-argument function whose three captured values are stored as Object. Their meaning depends
 * on id, and invoke casts them to the types the chosen target expects before passing them with the
 * four parameters.
 */
package com.garvatro.components.rememberme.savecard;

import androidx.navigation.S_2;
import androidx.navigation.r_2;

import com.garvatro.components.rememberme.di.DiComponent;
import com.garvatro.components.rememberme.model.RememberMeContactFieldsActions;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class SaveCardContentLambda4 implements kotlin.jvm.functions.Function4 {
    public final int id;
    /**
     * The creator must supply captures whose runtime types fit the id. For example, id 1 needs a
     * DiComponent, an S_2 and a Function5 in that order. A mismatch fails with ClassCastException
     * only when invoke runs, not at construction.
     */
    public final Object $first;
    public final Object $second;
    public final Object $third;
    
    public SaveCardContentLambda4(Object $first, Object $second, Object $third, int id) {
        this.id = id;
        this.$first = $first;
        this.$second = $second;
        this.$third = $third;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (id) {
            case 0:
                // For id 0, p2 must be a Boolean, while the other branches expect an r_2 in that
                // position.
                return RememberMeContactFieldsViewKt.b((SaveCardViewState) $first, (RememberMeContactFieldsActions) $second,
                        (String) $third, (x.k) p1, (Boolean) p2, (e0.q_2) p3, (Integer) p4);
            case 1:
                return SaveCardNavHostViewKt.k((DiComponent) $first, (S_2) $second, (Function5) $third, (x.k) p1,
                        (r_2) p2, (e0.q_2) p3, (Integer) p4);
            // Covers every id except 0 and 1. The three captures are read as n1.m_2, Function3 and
            // S_2.
            default:
                return SaveCardScreenDestinationsKt.c((n1.m_2) $first, (Function3) $second, (S_2) $third, (x.k) p1,
                        (r_2) p2, (e0.q_2) p3, (Integer) p4);
        }
    }
}
