/*
 * Chooses which stored card to pay with. A card qualifies only if it has a non-blank reference and
 * the availability callback marks it payable. Among qualifying cards, the first default one wins,
 * otherwise the first one.
 */
package com.garvatro.components.merchantstoredcards

import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import com.garvatro.components.merchantstoredcards.model.StoredCardAvailability

/**
 * Null, empty and whitespace-only references all count as missing.
 */
internal val StoredCardInstrument.hasInstrumentReference: Boolean
    get() = !instrumentReference.isNullOrBlank()

/**
 * Example: [A default but not payable, B, C default] gives C. A null isDefault counts as not
 * default, and an empty list or no qualifying card gives null.
 */
internal fun selectInstrument(
    instruments: List<StoredCardInstrument>,
    instrumentAvailability: (StoredCardInstrument) -> StoredCardAvailability,
): StoredCardInstrument? =
    instruments.filter { instrument ->
        instrument.hasInstrumentReference && instrumentAvailability(instrument).isPayable
    }.let { selectableInstruments ->
        selectableInstruments.firstOrNull { it.isDefault == true } ?: selectableInstruments.firstOrNull()
    }
