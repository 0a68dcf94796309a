/*
 * Keeps the current payment method choice in Compose state, so composables reading selected
 * recompose when it changes. select always overwrites it, while selectInitial writes only while
 * nothing is selected yet.
 */
package com.garvatro.components.paymentmethods.core.savedcard

import com.garvatro.components.interfaces.model.ComponentName
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Shared, Compose-observable payment method selection state.
 *
 * [isSelected] compares [ComponentName] by equality rather than identity.
 */
public class PaymentMethodSelection {
    private val selectedState: MutableState<SelectedPaymentMethod?> = mutableStateOf(null)

    public val selected: SelectedPaymentMethod? get() = selectedState.value

    public fun isSelected(name: ComponentName): Boolean {
        // A selection that is not a Method, or no selection, gives false.
        return (selectedState.value as? SelectedPaymentMethod.Method)?.name == name
    }

    public fun select(selectedPaymentMethod: SelectedPaymentMethod) {
        selectedState.value = selectedPaymentMethod
    }

    public fun selectInitial(selectedPaymentMethod: SelectedPaymentMethod) {
        if (selectedState.value == null) {
            selectedState.value = selectedPaymentMethod
        }
    }
}
