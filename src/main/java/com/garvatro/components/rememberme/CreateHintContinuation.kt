package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier
import com.garvatro.components.rememberme.usecase.CreateHintUseCase

internal class CreateHintContinuation(
    private val useCase: CreateHintUseCase,
    private val identifier: RememberMeAccountIdentifier,
) {
    /**
     * Runs the hint use case for the identifier it was given.
     */
    suspend operator fun invoke() = useCase.invoke(
        identifier
    )
}
