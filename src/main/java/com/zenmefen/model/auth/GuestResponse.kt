/*
 * Guest result pairing a success flag with a non-null customerId string and an optional message.
 */
package com.zenmefen.model.auth

data class GuestResponse(
    val success: Boolean,
    val customerId: String,
    val message: String =""
)
