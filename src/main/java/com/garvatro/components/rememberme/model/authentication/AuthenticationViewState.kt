/*
 * Bundles the email, the view to show and the screen style.
 */
package com.garvatro.components.rememberme.model.authentication

internal data class AuthenticationViewState(
    val email: String,
    val viewType: AuthenticationViewType,
    val style: AuthenticationScreenStyle,
)
