package com.garvatro.components.rememberme.data

import Wj.n0_2
import com.garvatro.components.interfaces.model.rememberme.HintItem

/**
 * Email, hint id and hints, each with its own update method. clear() covers them together.
 */
internal interface AuthInfoRepository {
    val email: n0_2<String>
    fun updateEmail(email: String)

    val hintId: n0_2<String>
    fun updateHintId(hintId: String)

    val hints: n0_2<List<HintItem>>
    fun updateHints(hints: List<HintItem>)

    fun clear()
}
