package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.model.RememberMeScreen
import com.garvatro.components.rememberme.rememberme.RememberMeNavHostViewModel

/**
 * Clears the stored wallet response and emits the Authentication screen.
 */
internal suspend fun AuthenticationScreenEmitter(viewModel: RememberMeNavHostViewModel) = with(viewModel) {
  // Cleared first, so no earlier wallet response remains once Authentication is emitted.
  walletResponseState.update(null)
  screenRepository.emit(RememberMeScreen.Authentication)
}
