/*
 * Function1 that pairs a captured S_2 with the received value and hands both to k.a when $arity is
 * 0, or to SaveCardNavHostViewKt.e otherwise.
 */
package app.callbacks.fields;

import androidx.navigation.S_2;

import com.garvatro.components.address.k;
import com.garvatro.components.rememberme.savecard.SaveCardNavHostViewKt;
import com.garvatro.components.ui.model.CountryPickerType;

import kotlin.jvm.functions.Function1;

public final class NavHostCallback implements Function1 {
    // selects which target the call is dispatched to
    public final int $arity;
    public final S_2 $navController;

    public NavHostCallback(S_2 navController, int arity) {
        this.$arity = arity;
        this.$navController = navController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int arity = this.$arity;
        S_2 navController = this.$navController;
        switch (arity) {
            case 0:
                return k.a(navController, (CountryPickerType) value);
            default:
                // Any non-zero arity requires a String argument; a CountryPickerType here would
                // throw ClassCastException.
                return SaveCardNavHostViewKt.e(navController, (String) value);
        }
    }
}
