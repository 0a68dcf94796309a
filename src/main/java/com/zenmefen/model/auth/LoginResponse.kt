/*
 * Login result with a success flag, a showCode flag, an untyped nullable payload, and an optional
 * message.
 */
package com.zenmefen.model.auth

data class LoginResponse(
    val success: Boolean,
    val showCode: Boolean,
    val data: Any?,
    val message: String =""
)
