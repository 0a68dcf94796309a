/*
 * Declares a UI component that supplies an Android View for a given container view, renders itself
 * as Compose content, and exposes its name.
 */
package com.garvatro.components.interfaces.api

import android.view.View
import androidx.compose.runtime.Composable
import com.garvatro.components.interfaces.annotations.CkoPublicApi
import com.garvatro.components.interfaces.model.ComponentName

@CkoPublicApi
interface BaseComponent {
    /**
     * Provides a view to render this component.
     */
    fun provideView(container: View): View

    @Composable
    fun Render()

    val name: ComponentName
}
