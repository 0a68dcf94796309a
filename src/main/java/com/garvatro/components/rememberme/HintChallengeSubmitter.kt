/*
 * Requests a challenge for the given hint and the selected hint id, then stops loading and handles
 * the result.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.interfaces.model.rememberme.HintItem
import com.garvatro.components.rememberme.challenge.ChallengeViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.HintChallengeSubmitter(viewModel: ChallengeViewModel, hint: HintItem) = with(viewModel) {
  val result = createHintChallengeUseCase(hint.ordinal, hintSelection.hintId.value)
  // Cleared whether or not the request succeeded.
  challengeState.value = challengeState.value.copy(isLoading = false)
  handleResult(result)
}
