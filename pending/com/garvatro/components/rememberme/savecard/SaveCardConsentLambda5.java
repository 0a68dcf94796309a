/*
 * A five-argument function that receives back, country and date-picker callbacks, an e0.q_2 and an
 * int flags value. It passes them after the captured component and closeSheet to
 * ImplicitConsentFieldsViewKt.c for id 0, or to SaveCardNavHostViewKt.d for any other id. Both
 * branches cast the parameters the same way, so only the target differs, and the parameter
 * positions p1 to p5 must keep this order.
 */
package com.garvatro.components.rememberme.savecard;

import com.garvatro.components.rememberme.di.DiComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public final class SaveCardConsentLambda5 implements kotlin.jvm.functions.Function5 {
    public final int id;
    public final DiComponent $component;
    public final Function0 $closeSheet;
    
    public SaveCardConsentLambda5(DiComponent $component, Function0 $closeSheet, int id) {
        this.id = id;
        this.$component = $component;
        this.$closeSheet = $closeSheet;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        switch (id) {
            case 0:
                {
                    Function0 onBackClick = (Function0) p1;
                    // The country callback is the only one that takes an argument, so p2 must be a
                    // Function1 while p1 and p3 must be Function0.
                    Function1 onCountryClick = (Function1) p2;
                    Function0 onDatePickerClick = (Function0) p3;
                    e0.q_2 composer = (e0.q_2) p4;
                    // Unboxing: a null p5 throws NullPointerException before either target is
                    // reached.
                    int changed = (Integer) p5;
                    return ImplicitConsentFieldsViewKt.c($component, $closeSheet, onBackClick, onCountryClick,
                            onDatePickerClick, composer, changed);
                }
            // Any id except 0 goes here.
            default:
                {
                    Function0 onBackClick = (Function0) p1;
                    Function1 onCountryClick = (Function1) p2;
                    Function0 onDatePickerClick = (Function0) p3;
                    e0.q_2 composer = (e0.q_2) p4;
                    int changed = (Integer) p5;
                    return SaveCardNavHostViewKt.d($component, $closeSheet, onBackClick, onCountryClick,
                            onDatePickerClick, composer, changed);
                }
        }
    }
}
