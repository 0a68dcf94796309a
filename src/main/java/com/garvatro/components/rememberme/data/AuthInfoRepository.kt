/*
 * Holds the email, hint id and hint list as observable StateFlow values, each paired with its own
 * setter, plus clear().
 */
package com.garvatro.components.rememberme.data

import kotlinx.coroutines.flow.StateFlow
import com.garvatro.components.interfaces.model.rememberme.HintItem

internal interface AuthInfoRepository {
    val email: StateFlow<String>
    fun updateEmail(email: String)

    val hintId: StateFlow<String>
    fun updateHintId(hintId: String)

    val hints: StateFlow<List<HintItem>>
    fun updateHints(hints: List<HintItem>)

    fun clear()
}
