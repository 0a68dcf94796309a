package com.garvatro.components.interfaces.ui

import androidx.compose.runtime.Composable

/**
 * Render is composable, so it can only be called from composition.
 */
interface ViewRenderer {

    /**
     * Renders the composable that is used to display the component.
     */
    @Composable
    fun Render()
}
