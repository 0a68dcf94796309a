/*
 * Holds a price for one location and item, with Gson mapping each field from its snake_case JSON
 * key.
 */
package com.ixravel.solosdk.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModifierLocationPrice (
        @SerializedName("location_id") var location: Int? = 0,
        @SerializedName("price") var price: Double? = 0.0,
        @SerializedName("item_id") var itemId: String? = ""
) : Serializable
