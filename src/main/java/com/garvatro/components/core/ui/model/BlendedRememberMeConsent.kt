package com.garvatro.components.core.ui.model

import androidx.compose.runtime.Composable
import com.garvatro.components.core.common.components.BlendedRememberMeCoordinator

/** Remember-me consent rows and content host for a blended component. */
data class BlendedRememberMeConsent(
    val blendedRememberMeCoordinator: BlendedRememberMeCoordinator,
    val storedCardRow: RememberMeConsentContent,
    val newCardRow: RememberMeConsentContent,
    val listFooter: (@Composable () -> Unit)?,
    val contentHost: @Composable (@Composable () -> Unit) -> Unit,
)
