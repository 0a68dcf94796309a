/*
 * Holds the chosen hint channel and the created challenge as two nullable state flows, where null
 * means none yet. ChallengeViewModel sets the channel when a code is requested and stores the
 * challenge on success. It sets the channel back to null on cancel or failure, and clear nulls
 * both.
 */
package com.garvatro.components.rememberme.data

import com.garvatro.components.interfaces.model.rememberme.HintType
import com.garvatro.components.rememberme.model.authentication.CreateChallengeResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The channel and the one-time-code challenge of the current remember-me sign-in, held in memory. */
internal class ChallengeRepositoryImpl : ChallengeRepository {
    private val mutableHintType = MutableStateFlow<HintType?>(null)
    private val mutableChallenge = MutableStateFlow<CreateChallengeResponse?>(null)

    override val hintType: StateFlow<HintType?> = mutableHintType.asStateFlow()
    override val challenge: StateFlow<CreateChallengeResponse?> = mutableChallenge.asStateFlow()

    /**
     * Null clears the channel, and a StateFlow does not re-emit a value equal to its current one.
     */
    override fun updateHintType(hintType: HintType?) {
        mutableHintType.value = hintType
    }

    override fun updateChallenge(challenge: CreateChallengeResponse?) {
        mutableChallenge.value = challenge
    }

    override fun clear() {
        mutableHintType.value = null
        mutableChallenge.value = null
    }
}
