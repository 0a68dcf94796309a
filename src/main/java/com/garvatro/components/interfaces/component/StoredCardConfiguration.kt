package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.annotations.CkoPublicApi
import com.garvatro.components.interfaces.model.CardSchemeName
import com.garvatro.components.interfaces.model.CardTypeName
import com.garvatro.components.interfaces.model.StoredCardDisplayMode

/**
 * The merchant's settings of the stored-card component. A null (or empty) accepted list accepts
 * every scheme or card type; [captureCardCvv] asks for the CVV of every stored card, not only of
 * the schemes that need it.
 */
@CkoPublicApi
data class StoredCardConfiguration(
    val acceptedCardSchemes: List<CardSchemeName>? = null,
    val acceptedCardTypes: List<CardTypeName>? = null,
    val captureCardCvv: Boolean = false,
    val displayMode: StoredCardDisplayMode = StoredCardDisplayMode.ALL_CARDS,
) : StandaloneComponentOption
