/*
 * Forwards card metadata to the renderer's card component, and returns null when no card component
 * exists.
 */
package com.garvatro.components.core

import com.garvatro.components.core.ui.FlowComponentViewRenderer

class CardMetaDataSender(
    private val renderer: FlowComponentViewRenderer,
) {
    suspend fun send(metaData: String): Result<Unit>? =
        renderer.cardComponent()?.onSendCardMetaDataRequest(metaData)
}
