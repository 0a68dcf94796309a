package com.garvatro.components.rememberme.model

import kotlinx.serialization.Serializable

/**
 * The screens of the remember-me flow, as routes of its navigation graph.
 */
@Serializable
sealed class RememberMeScreen {
    /** Shown while no remember-me account is known: the plain card entry. */
    @Serializable
    data object Alternative : RememberMeScreen()

    @Serializable
    data object Authentication : RememberMeScreen()

    @Serializable
    data object Wallet : RememberMeScreen()

    @Serializable
    data object GetToKnowUsDialog : RememberMeScreen()
}
