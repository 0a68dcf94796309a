/*
 * One-argument callback that casts the received selection and passes it, after the captured
 * Function1 and Function0, to one of two targets. Arity 0 expects a State and calls U_2.a. Any
 * other arity expects a Country and calls CountryPickerBottomSheetScreenKt.a.
 */
package app.callbacks.fields;

import com.garvatro.address.model.State;
import com.garvatro.components.address.U_2;
import com.garvatro.components.interfaces.model.contact.Country;
import com.garvatro.components.ui.country.CountryPickerBottomSheetScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CountrySelectionHandler implements Function1 {
    // selects which target the call is dispatched to
    public final int $arity;
    public final Function0 $onSelectCountry;
    public final Function1 $updateState;

    public CountrySelectionHandler(Function1 updateState, Function0 onSelectCountry, int arity) {
        this.$arity = arity;
        this.$updateState = updateState;
        this.$onSelectCountry = onSelectCountry;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object selection) {
        int arity = this.$arity;
        Function0 onSelectCountry = this.$onSelectCountry;
        Function1 updateState = this.$updateState;
        switch (arity) {
            case 0:
                // A selection of the wrong type fails here with ClassCastException, while null
                // passes the cast and reaches the target.
                return U_2.a(updateState, onSelectCountry, (State) selection);
            default:
                return CountryPickerBottomSheetScreenKt.a(updateState, onSelectCountry, (Country) selection);
        }
    }
}
