/*
 * Flow collector that makes one navigate call on its NavController for each emitted
 * RememberMeScreen, in emission order.
 */
package com.garvatro.components.rememberme;

import com.garvatro.components.rememberme.model.RememberMeScreen;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NavigationCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final NavController navController;

    public NavigationCollector(NavController navController) {
        this.navController = navController;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        // A value of any other type fails the cast with ClassCastException before any navigation
        // happens.
        navController.navigate((RememberMeScreen) value);
        // Returning Unit directly means emit finishes without suspending.
        return Unit.INSTANCE;
    }
}
