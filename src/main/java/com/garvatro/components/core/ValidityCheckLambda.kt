/*
 * Suspending Boolean check that hands the consent content's isValid to the coordinator, whose
 * isValid decides the answer returned to callers.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.BlendedRememberMeCoordinator
import com.garvatro.components.core.ui.model.RememberMeConsentContent

internal class ValidityCheckLambda(
    private val coordinator: BlendedRememberMeCoordinator,
    private val content: RememberMeConsentContent
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = coordinator.isValid(content.isValid)
}
