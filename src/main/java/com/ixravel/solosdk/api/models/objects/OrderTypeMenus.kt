package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName

/**
 * This is a class that contains the type, id, and menuUri
 */
data class OrderTypeMenus(@SerializedName("type") var type: String = "",
                          @SerializedName("id") var id: String = "",
                          @SerializedName("uri") var menuUri: String = ""
)
