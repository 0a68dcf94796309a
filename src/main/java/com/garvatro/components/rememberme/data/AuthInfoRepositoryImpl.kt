/*
 * Keeps the sign-in's email, hint id and hint list as three separate state flows that readers
 * collect and writers replace whole. ChallengeViewModel combines the email and hints flows into
 * its button state. Each update sets exactly one flow, and a collector sees only the latest value,
 * not every write.
 */
package com.garvatro.components.rememberme.data

import com.garvatro.components.interfaces.model.rememberme.HintItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The shopper's email, hint id and hints of the current remember-me sign-in, held in memory. */
internal class AuthInfoRepositoryImpl : AuthInfoRepository {
    private val mutableEmail = MutableStateFlow("")
    private val mutableHintId = MutableStateFlow("")
    private val mutableHints = MutableStateFlow<List<HintItem>>(emptyList())

    override val email: StateFlow<String> = mutableEmail.asStateFlow()
    override val hintId: StateFlow<String> = mutableHintId.asStateFlow()
    override val hints: StateFlow<List<HintItem>> = mutableHints.asStateFlow()

    override fun updateEmail(email: String) {
        mutableEmail.value = email
    }

    override fun updateHintId(hintId: String) {
        mutableHintId.value = hintId
    }

    override fun updateHints(hints: List<HintItem>) {
        mutableHints.value = hints
    }

    /**
     * Resets each flow to the value it started with, so the next sign-in begins exactly as a fresh
     * instance would.
     */
    override fun clear() {
        mutableEmail.value = ""
        mutableHintId.value = ""
        mutableHints.value = emptyList()
    }
}
