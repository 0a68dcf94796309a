package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * LocationPrice contains the price for a location, with the menu template code it belongs to
 */
data class LocationPrice(@SerializedName("location") var location: Int? = 0,
                         @SerializedName("price") var price: Double? = 0.0,
                         @SerializedName("menu-template-code") var menuTemplateCode: String? = "") : Serializable
