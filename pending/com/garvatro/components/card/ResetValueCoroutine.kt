/*
 * Waits for the source trigger's awaitTrigger call to return, then clears the target flag by
 * setting it to false.
 */
package com.garvatro.components.card

import state.FlagState
import trigger.ValidationTrigger

internal class ResetValueCoroutine(
    private val source: ValidationTrigger,
    private val target: FlagState,
) {
    suspend fun resetAfterTrigger() {
        source.awaitTrigger()
        target.value = false
    }
}
