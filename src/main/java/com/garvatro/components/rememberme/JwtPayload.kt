/*
 * Holds the JWT claims, which are contact details plus an issued-at value, serialized with
 * kotlinx.serialization.
 */
package com.garvatro.components.rememberme

import kotlinx.serialization.Serializable

/** Claims of the JWT. */
@Serializable
data class JwtPayload(
    val email: String,
    val phone: String,
    val countryCode: String,
    val iat: Long,
) {
    /**
     * Labels the output Payload rather than the default JwtPayload class name.
     */
    override fun toString(): String =
        "Payload(email=$email, phone=$phone, countryCode=$countryCode, iat=$iat)"
}
