package com.garvatro.components.rememberme.model.authentication

import com.garvatro.components.interfaces.model.rememberme.HintItem

/** What the challenge screen shows: its labels, the loading state and the hint of each channel. */
internal data class ChallengeViewState(
    val style: AuthenticationScreenStyle,
    val isLoading: Boolean,
    val whatsappHint: HintItem,
    val emailHint: HintItem,
    val phoneHint: HintItem,
)
