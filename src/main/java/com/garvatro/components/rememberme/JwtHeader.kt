package com.garvatro.components.rememberme

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/** Header of an unsigned JWT (`alg` = "none"). */
@Serializable
data class JwtHeader(
    @Required val alg: String = "none",
    @Required val typ: String = "JWT",
) {
    /**
     * With the defaults this prints Header(alg=none, typ=JWT), not the class name.
     */
    override fun toString(): String = "Header(alg=$alg, typ=$typ)"
}
