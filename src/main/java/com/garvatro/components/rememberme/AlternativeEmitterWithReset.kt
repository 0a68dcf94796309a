package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.model.RememberMeComponentConfig
import com.garvatro.components.rememberme.model.RememberMeScreen
import com.garvatro.components.rememberme.rememberme.RememberMeNavHostViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Clears the first field of the config and keeps the rest.
private fun resetConfig(config: RememberMeComponentConfig?): RememberMeComponentConfig? = config?.copy(null)

/**
 * Emits the Alternative screen, then resets the component config.
 */
internal suspend fun CoroutineScope.AlternativeEmitterWithReset(viewModel: RememberMeNavHostViewModel) = viewModel.apply {
  // The config reset runs only after this emit returns, so the screen changes first.
  screenRepository.emit(RememberMeScreen.Alternative)
  // A null config stays null rather than being replaced.
  componentConfigState.update { resetConfig(it) }
}
