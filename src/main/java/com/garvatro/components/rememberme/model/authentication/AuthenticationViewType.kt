/*
 * Lists the two views the authentication screen can switch between.
 */
package com.garvatro.components.rememberme.model.authentication

internal enum class AuthenticationViewType {
    CHALLENGE,
    OTP
}
