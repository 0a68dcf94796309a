/*
 * Fills the expiry date field from card scan results. invoke registers a callback with the view
 * model's scan coordinator, and each scanned result that carries an expiry date is applied to this
 * observer's view model.
 */
package com.garvatro.components.card

import kotlinx.coroutines.CoroutineScope
import com.garvatro.components.card.ui.component.expirydate.ExpiryDateViewModel
import com.garvatro.components.interfaces.model.ScannedCardData

internal class ScanExpiryDateObserver(
    private val viewModel: ExpiryDateViewModel,
) {

    private fun applyScannedExpiryDate(
        component: ExpiryDateViewModel,
        scannedCardData: ScannedCardData,
    ) {
        // A null expiry date is skipped and leaves the field's text unchanged; otherwise the
        // scanned string is passed through onInputTextChanged.
        scannedCardData.expiryDate?.let { expiryDate ->
            component.onInputTextChanged(expiryDate)
        }
    }

    @Suppress("UNUSED_VARIABLE")
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.scanCoordinator.observeResults { scannedCardData ->
            applyScannedExpiryDate(viewModel, scannedCardData)
        }
    }

}
