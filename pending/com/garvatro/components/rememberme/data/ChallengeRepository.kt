package com.garvatro.components.rememberme.data

import Wj.n0_2
import com.garvatro.components.interfaces.model.rememberme.HintType
import com.garvatro.components.rememberme.model.authentication.CreateChallengeResponse

/**
 * Both values accept null, so each update method can empty its own value without calling clear().
 */
internal interface ChallengeRepository {
    val hintType: n0_2<HintType?>
    fun updateHintType(hintType: HintType?)

    val challenge: n0_2<CreateChallengeResponse?>
    fun updateChallenge(challenge: CreateChallengeResponse?)

    fun clear()
}
