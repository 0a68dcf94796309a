package com.garvatro.components.rememberme.model

/**
 * The merchant's remember-me callbacks; [onChange] runs when the shopper edits a saved card's input.
 */
class RememberMeCallback(
    val onChange: (() -> Unit)? = null,
)
