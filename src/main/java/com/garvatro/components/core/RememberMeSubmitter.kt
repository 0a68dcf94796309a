/*
 * Hands a CVV token, the remember-me checkbox state and a callback to the renderer's card
 * component, and is skipped when none exists.
 */
package com.garvatro.components.core

import com.garvatro.components.core.ui.FlowComponentViewRenderer

class RememberMeSubmitter(
    private val renderer: FlowComponentViewRenderer,
) {
    suspend fun submit(cvvToken: String, isChecked: Boolean, callback: () -> Unit) {
        renderer.cardComponent()?.submitWithRememberMe(
            cvvToken,
            isChecked,
            callback,
        )
    }
}
