package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.usecase.SubmitSavedCardUseCase

internal class SubmitSavedCardUseCaseContinuation(private val useCase: SubmitSavedCardUseCase) {
    /**
     * All six submitSavedCard arguments are passed as null here.
     */
    suspend operator fun invoke() = useCase.submitSavedCard(
        null,
        null,
        null,
        null,
        null,
        null
    )
}
