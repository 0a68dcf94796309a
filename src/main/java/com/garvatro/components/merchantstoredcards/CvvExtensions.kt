package com.garvatro.components.merchantstoredcards

import com.garvatro.components.interfaces.api.TokenizableComponent
import com.garvatro.components.interfaces.component.CardCvvTokenizeResult
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument

// CVV-related helpers for [StoredCardViewModel].

/**
 * Returns the CVV component for the stored card with [instrumentReference], or null when
 * no such instrument is in the current state.
 */
internal fun StoredCardViewModel.cvvComponentFor(
    instrumentReference: String,
): TokenizableComponent<CardCvvTokenizeResult>? {
    // Looks the instrument up in the current state snapshot; an unknown reference returns null
    // before any component is created.
    val instrument = state.value.instruments.firstOrNull { it.instrumentReference == instrumentReference }
        ?: return null
    // Forwards component changes to the view model's onChange listener.
    return cvvComponents.componentFor(
        id = instrumentReference,
        globalScheme = instrument.scheme,
        localScheme = instrument.schemeLocal,
    ) {
        // With no onChange listener set, component changes are ignored.
        onChange?.invoke()
    }
}

/** Whether the saved-card with [instrument] requires a CVV before submission. */
internal fun StoredCardViewModel.requiresCvv(instrument: StoredCardInstrument): Boolean =
    cvvComponents.requiresCvv(instrument.scheme, instrument.schemeLocal)
