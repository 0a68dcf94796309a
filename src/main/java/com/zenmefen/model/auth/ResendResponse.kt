/*
 * Resend result holding only a success flag and a message that defaults to empty.
 */
package com.zenmefen.model.auth

data class ResendResponse(
    val success: Boolean,
    val message: String =""
)
