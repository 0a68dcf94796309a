/*
 * Wraps the renderer's flow-ready report as a suspend extension on a coroutine scope.
 */
package com.garvatro.components.core

import com.garvatro.components.core.ui.FlowComponentViewRenderer
import kotlinx.coroutines.CoroutineScope

class FlowReadyReporter(
    private val renderer: FlowComponentViewRenderer,
) {
    suspend fun CoroutineScope.report() {
        renderer.reportFlowReadyOnce()
    }
}
