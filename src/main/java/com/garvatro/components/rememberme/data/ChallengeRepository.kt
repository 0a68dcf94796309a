/*
 * Keeps the chosen hint type and the current challenge response as nullable StateFlow values with
 * setters. Both setters accept null, and clear() is also provided.
 */
package com.garvatro.components.rememberme.data

import kotlinx.coroutines.flow.StateFlow
import com.garvatro.components.interfaces.model.rememberme.HintType
import com.garvatro.components.rememberme.model.authentication.CreateChallengeResponse

internal interface ChallengeRepository {
    val hintType: StateFlow<HintType?>
    fun updateHintType(hintType: HintType?)

    val challenge: StateFlow<CreateChallengeResponse?>
    fun updateChallenge(challenge: CreateChallengeResponse?)

    fun clear()
}
