/*
 * Suspending callable that hands the consent content's validateForSubmission to the coordinator's
 * gate and returns gate's result, typed only as Any?.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.BlendedRememberMeCoordinator
import com.garvatro.components.core.ui.model.RememberMeConsentContent

internal class ValidateForSubmissionLambda(
    private val coordinator: BlendedRememberMeCoordinator,
    private val content: RememberMeConsentContent
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = coordinator.gate(content.validateForSubmission)
}
