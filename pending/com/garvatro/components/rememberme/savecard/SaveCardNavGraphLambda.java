/*
 * A one-argument function that receives an O_2 builder and forwards it, after the captured S_2
 * controller, component, $layoutDirection and country-picker opener, to
 * SaveCardScreenDestinationsKt.g for id 0 or to StoredCardConsentFooterViewKt.m for any other id.
 * The captures are fixed at construction, so every invoke on one instance passes the same four
 * values with whatever builder it is given.
 */
package com.garvatro.components.rememberme.savecard;

import androidx.navigation.O_2;
import androidx.navigation.S_2;

import com.garvatro.components.rememberme.di.DiComponent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SaveCardNavGraphLambda implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final S_2 $navHostController;
    public final DiComponent $component;
    public final n1.m_2 $layoutDirection;
    public final Function3 $countryPickerOpenerSheet;
    
    public SaveCardNavGraphLambda(S_2 $navHostController, DiComponent $component, n1.m_2 $layoutDirection,
            Function3 $countryPickerOpenerSheet, int id) {
        this.id = id;
        this.$navHostController = $navHostController;
        this.$component = $component;
        this.$layoutDirection = $layoutDirection;
        this.$countryPickerOpenerSheet = $countryPickerOpenerSheet;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (id) {
            case 0:
                {
                    Function3 countryPickerOpenerSheet = this.$countryPickerOpenerSheet;
                    // The parameter must be an O_2, or the cast throws ClassCastException before
                    // the target runs.
                    O_2 builder = (O_2) p1;
                    return SaveCardScreenDestinationsKt.g($navHostController, $component, $layoutDirection,
                            countryPickerOpenerSheet, builder);
                }
            // Every nonzero id, negative values included, uses this branch.
            default:
                {
                    Function3 countryPickerOpenerSheet = this.$countryPickerOpenerSheet;
                    O_2 builder = (O_2) p1;
                    return StoredCardConsentFooterViewKt.m($navHostController, $component, $layoutDirection,
                            countryPickerOpenerSheet, builder);
                }
        }
    }
}
