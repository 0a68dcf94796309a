package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.challenge.ChallengeViewModel
import com.garvatro.components.rememberme.model.authentication.ChallengeViewState

/**
 * Publishes each mapped challenge view state to `challengeState`.
 */
internal suspend fun ChallengeStateRenderer(viewModel: ChallengeViewModel, state: ChallengeViewState) {
  // The new state replaces the old one outright; nothing from the previous value is kept.
  viewModel.challengeState.value = state
}
