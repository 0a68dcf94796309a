package com.garvatro.components.merchantstoredcards

import com.garvatro.components.interfaces.api.TokenizableComponent
import com.garvatro.components.interfaces.component.CardCvvTokenizeResult

/** The CVV component of [viewModel]'s stored card [instrumentId], for callers outside the view model. */
internal fun cvvComponentFor(
    viewModel: StoredCardViewModel,
    instrumentId: String,
): TokenizableComponent<CardCvvTokenizeResult>? = viewModel.cvvComponentFor(instrumentId)
