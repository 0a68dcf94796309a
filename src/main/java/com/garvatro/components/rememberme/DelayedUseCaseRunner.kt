/*
 * Waits 300 ms, then runs the view model's check use case for the stored identifier, as one
 * suspend call.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier
import com.garvatro.components.rememberme.savecard.SaveCardViewModel
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

internal class DelayedUseCaseRunner(
    private val model: SaveCardViewModel,
    private val key: RememberMeAccountIdentifier
) {
    suspend operator fun invoke() {
        // If the coroutine is cancelled during this wait, the use case never runs.
        delay(
            300.milliseconds
        )
        model.checkUseCase.execute(key)
    }
}
