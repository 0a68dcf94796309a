/*
 * Suspending block that reports a stored-card change through the callback only when no payment
 * method is selected or the selected one is a saved card.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.InternalCheckoutComponents
import com.garvatro.components.interfaces.component.ComponentCallback
import com.garvatro.components.paymentmethods.core.savedcard.SelectedPaymentMethod
import kotlinx.coroutines.CoroutineScope

internal class StoredCardChangeReportCoroutine(
    private val components: InternalCheckoutComponents,
    private val callback: ComponentCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selected = components.paymentMethodSelection.selected
        // Any other kind of selection leaves the callback untouched and no report is made.
        if (selected == null || selected is SelectedPaymentMethod.SavedCard) {
            components.reportStoredCardChange(callback)
        }
    }
}
