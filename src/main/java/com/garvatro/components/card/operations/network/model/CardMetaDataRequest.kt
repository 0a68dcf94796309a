package com.garvatro.components.card.operations.network.model

import com.squareup.moshi.Json

/**
 * Asks the card service what it knows of a card from the leading digits typed ([bin]).
 */
data class CardMetaDataRequest(
    @Json(name = "bin") val bin: String,
)
