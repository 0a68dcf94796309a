/*
 * Sets the layout direction for a subtree of Compose UI by binding LocalLayoutDirection around the
 * given content.
 */
package com.garvatro.components.rememberme.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * Provides [layoutDirection] as [LocalLayoutDirection] to [content].
 */
@Composable
fun NativeLayoutDirectionProvider(
    layoutDirection: LayoutDirection,
    content: @Composable () -> Unit
) {
    // The binding reaches only composables inside this block; UI outside it keeps the inherited
    // direction.
    CompositionLocalProvider(
        LocalLayoutDirection provides layoutDirection
    ) {
        content()
    }
}
