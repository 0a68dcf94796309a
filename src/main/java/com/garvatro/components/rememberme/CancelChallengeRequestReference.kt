/*
 * Returns a no-argument callback bound to the view model's cancelChallengeRequest.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.challenge.ChallengeViewModel

internal fun CancelChallengeRequestReference(viewModel: ChallengeViewModel): () -> Unit = viewModel::cancelChallengeRequest
