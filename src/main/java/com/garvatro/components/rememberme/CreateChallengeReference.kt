/*
 * Binds the view model's createChallenge into a callback that takes one hint item per call.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.interfaces.model.rememberme.HintItem
import com.garvatro.components.rememberme.challenge.ChallengeViewModel

internal fun CreateChallengeReference(viewModel: ChallengeViewModel): (HintItem) -> Unit = viewModel::createChallenge
