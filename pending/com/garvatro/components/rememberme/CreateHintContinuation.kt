package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.usecase.CreateHintUseCase

internal class CreateHintContinuation(private val useCase: CreateHintUseCase) {
    /**
     * Runs the hint use case with its single argument set to null.
     */
    suspend operator fun invoke() = useCase.invoke(
        null
    )
}
