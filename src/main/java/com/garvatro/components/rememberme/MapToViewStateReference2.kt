/*
 * Binds the view model's suspending mapToViewState into a function value from a string and hint
 * list to a challenge view state.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.interfaces.model.rememberme.HintItem
import com.garvatro.components.rememberme.challenge.ChallengeViewModel
import com.garvatro.components.rememberme.model.authentication.ChallengeViewState

internal fun MapToViewStateReference2(viewModel: ChallengeViewModel): suspend (String, List<HintItem>) -> ChallengeViewState = viewModel::mapToViewState
