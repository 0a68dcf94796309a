/*
 * A two-argument function that takes a Composer and an int flags value and forwards them, together
 * with the captured component, close-sheet callback and captured $changed, to OTPViewKt.b for id 0
 * or to SaveCardNavHostViewKt.g for any other id.
 */
package com.garvatro.components.rememberme.otp;

import com.garvatro.components.rememberme.di.DiComponent;
import com.garvatro.components.rememberme.savecard.SaveCardNavHostViewKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OTPScreenContentLambda implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final DiComponent $component;
    public final Function0 $closeSheet;
    public final int $changed;
    
    public OTPScreenContentLambda(DiComponent $component, Function0 $closeSheet, int $changed, int id) {
        this.id = id;
        this.$component = $component;
        this.$closeSheet = $closeSheet;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int id = this.id;
        Composer composer = (Composer) p1;
        // Unboxing: a null p2 throws NullPointerException, and a non-Integer p2 throws
        // ClassCastException.
        int changed = (Integer) p2;
        switch (id) {
            case 0:
                return OTPViewKt.b($component, $closeSheet, $changed, composer, changed);
            // Catches every id except 0, negative values included.
            default:
                return SaveCardNavHostViewKt.g($component, $closeSheet, $changed, composer, changed);
        }
    }
}
