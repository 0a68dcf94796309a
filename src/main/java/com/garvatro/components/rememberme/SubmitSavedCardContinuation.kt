/*
 * Runs the saved-card use case's execute with a null argument, as one suspend call.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.usecase.SubmitSavedCardUseCase

internal class SubmitSavedCardContinuation(private val useCase: SubmitSavedCardUseCase) {
    suspend operator fun invoke() = useCase.execute(null)
}
