package com.garvatro.components.rememberme

import com.garvatro.components.interfaces.Environment
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens

/**
 * What the checkout core's remember-me wallet is built with: the merchant's public key, the
 * environment whose remember-me service it talks to, and the design tokens of its screens (null
 * for the default look).
 */
class CheckoutRememberMeFactory(
    val publicKey: String,
    val environment: Environment,
    val designTokens: DesignTokens?,
)
