/*
 * Adapts one of two composable functions to a four-argument function, and the constructor used
 * fixes which one invoke calls. Kind 0 passes navState and an AddressEditViewModel to a_2.a. Kind
 * 1 passes a Function3 and navState to StoredCardConsentFooterViewKt.l.
 */
package ui.compose;

import androidx.navigation.S_2;
import androidx.navigation.NavBackStackEntry;

import com.garvatro.address.ui.edit.AddressEditViewModel;
import com.garvatro.components.rememberme.savecard.StoredCardConsentFooterViewKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import scope.ApiCallback;

public final class NavigationLambda implements Function4 {
    public final int kind ;
    /**
     * Holds an AddressEditViewModel for kind 0 and a Function3 for kind 1, and invoke casts it
     * back according to kind.
     */
    public final Object viewModel;
    public final S_2 navState;

    public NavigationLambda(S_2 navState, AddressEditViewModel viewMode) {
        this.kind = 0;
        this.navState = navState;
        this.viewModel = viewMode ;
    }

    public NavigationLambda(Function3 viewMode, S_2 navState) {
        this.kind = 1;
        this.viewModel = viewMode ;
        this.navState = navState;
    }
    /**
     * The four arguments are cast in order to ApiCallback, NavBackStackEntry, Composer and
     * Integer, so an argument of any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object o, Object o2, Object o3, Object o4) {
        switch (kind){
            case 0:
                return com.garvatro.address.ui.navigation.a_2.a(
                        this.navState,
                        (AddressEditViewModel) this.viewModel,
                        (ApiCallback) o,
                        (NavBackStackEntry) o2,
                        (Composer) o3,
                        (Integer) o4
                );
            default:
                return StoredCardConsentFooterViewKt.l(
                        (Function3) viewModel,
                        navState,
                        (ApiCallback) o,
                        (NavBackStackEntry) o2,
                        (Composer) o3,
                        (Integer) o4
                );
        }
    }
}
