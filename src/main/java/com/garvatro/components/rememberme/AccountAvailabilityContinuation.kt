package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.usecase.CheckIsAccountAvailablePrefilledUseCase

/**
 * Resumes the prefilled-account availability check.
 */
internal suspend fun AccountAvailabilityContinuation(useCase: CheckIsAccountAvailablePrefilledUseCase) =
  useCase.execute(null)
