package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.usecase.CreateHintChallengeUseCaseImpl

internal class CreateHintChallengeContinuation(
    private val useCase: CreateHintChallengeUseCaseImpl,
    private val hintOrdinal: Int,
    private val hintId: String,
) {
    /**
     * Invokes the use case with the hint ordinal and hint id it was given.
     */
    suspend operator fun invoke() = useCase.invoke(
        hintOrdinal,
        hintId
    )
}
