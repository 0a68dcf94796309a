package com.garvatro.components.merchantstoredcards

import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import com.garvatro.components.merchantstoredcards.model.StoredCardAvailability

/**
 * Bound reference to [StoredCardViewModel.instrumentAvailability].
 */
internal class InstrumentAvailabilityReference(
    private val viewModel: StoredCardViewModel,
) : Function1<StoredCardInstrument, StoredCardAvailability> {
    /**
     * Delegates on every call, so the result reflects the view model at call time, not at
     * construction.
     */
    override fun invoke(instrument: StoredCardInstrument): StoredCardAvailability =
        viewModel.instrumentAvailability(instrument)
}
