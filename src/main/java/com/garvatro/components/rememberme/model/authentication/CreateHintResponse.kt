package com.garvatro.components.rememberme.model.authentication

import com.garvatro.components.interfaces.model.rememberme.HintItem
import com.squareup.moshi.JsonClass

/**
 * Represents the response model from the server after creating a hints request.
 *
 * @property id The unique identifier for the hints.
 * @property items The list of hints.
 */
@JsonClass(generateAdapter = true)
data class CreateHintResponse(
    val id: String,
    val items: List<HintItem>
)
