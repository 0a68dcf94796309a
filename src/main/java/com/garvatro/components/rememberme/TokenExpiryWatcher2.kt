package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.rememberme.RememberMeNavHostViewModel
import com.garvatro.components.rememberme.utils.ClientTokenExpiryMonitor
import kotlinx.coroutines.CoroutineScope

/**
 * Waits for the client token to expire and then runs [TokenExpiryAction].
 */
internal suspend fun CoroutineScope.TokenExpiryWatcher2(
  expiryMonitor: ClientTokenExpiryMonitor,
  viewModel: RememberMeNavHostViewModel,
) = expiryMonitor.awaitExpiry(TokenExpiryAction(viewModel))
