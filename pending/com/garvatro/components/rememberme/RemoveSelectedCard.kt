/*
 * Checks the selected id against the predicate and, only when it passes, hands the result of the
 * sessions' Q() to s_2.b.
 */
package com.garvatro.components.rememberme

import Q0.h_2
import Q0.q0_2
import com.garvatro.components.rememberme.utils.getText
import v0.s_2

internal class RemoveSelectedCard(
    private val source: q0_2,
    private val predicate: (String) -> Boolean,
    private val sessions: List<s_2>
) {
    suspend fun remove() {
        val rawValue = (source as h_2).a()
        // A null value is checked as an empty id.
        val selectedId = rawValue?.getText() ?: ""
        if (predicate(selectedId).not()) return

        sessions.Q()?.let { s_2.b(it) }
    }
}
