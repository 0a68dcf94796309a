package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.usecase.CreateHintChallengeUseCaseImpl

internal class CreateHintChallengeContinuation(private val useCase: CreateHintChallengeUseCaseImpl) {
    /**
     * Invokes the use case with zero and null as its arguments.
     */
    suspend operator fun invoke() = useCase.invoke(
        0,
        null
    )
}
