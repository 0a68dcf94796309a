/*
 * Rebuilds the observable list of available payment components in their given order, optionally
 * preselects the first one, then reports the flow as ready. The shared state list is cleared and
 * refilled on each run.
 */
package com.garvatro.components.core

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.garvatro.components.core.ui.FlowComponentViewRenderer
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.paymentmethods.core.savedcard.SelectedPaymentMethod
import kotlinx.coroutines.CoroutineScope

class AvailablePaymentMethodsCollector(
    private val availablePairs: SnapshotStateList<Pair<ComponentName, PaymentMethodComponent>>,
    private val components: List<PaymentMethodComponent>,
    private val autoSelect: Boolean,
    private val renderer: FlowComponentViewRenderer,
) {
    suspend fun CoroutineScope.collect() {
        // Clearing first drops any entries left over from an earlier run.
        availablePairs.clear()
        components.forEach { component ->
            if (component.isAvailable()) {
                availablePairs.add(component.name to component)
            }
        }
        if (autoSelect) {
            availablePairs.firstOrNull()?.let { (name, component) ->
                val selected = renderer.selection.selected
                // Another kind of selection is already active: hand the first available component over directly.
                if (selected != null && selected !is SelectedPaymentMethod.Method) {
                    renderer.onComponentSelected(component)
                } else {
                    // When there is no selection or only a method selection, the first available
                    // name becomes the initial selection.
                    renderer.selection.selectInitial(SelectedPaymentMethod.Method(name))
                }
            }
        }
        // This is reached even when no component is available or autoselect is off.
        renderer.reportFlowReadyOnce()
    }
}
