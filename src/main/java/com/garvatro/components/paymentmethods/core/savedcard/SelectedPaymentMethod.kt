package com.garvatro.components.paymentmethods.core.savedcard

import com.garvatro.components.interfaces.model.ComponentName

/** Selection: a saved card (by reference), a payment method (by name) or a new card. */
public sealed interface SelectedPaymentMethod {
    /**
     * Two selections of the same card are equal, because data classes compare reference strings by
     * value.
     */
    public data class SavedCard(public val instrumentReference: String) : SelectedPaymentMethod
    public data class Method(public val name: ComponentName) : SelectedPaymentMethod
    public data object NewCard : SelectedPaymentMethod
}
