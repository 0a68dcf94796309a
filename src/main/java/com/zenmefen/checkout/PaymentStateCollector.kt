/*
 * Reports any flow failure as an ERROR event to the view model, ignoring the throwable.
 */
package com.zenmefen.checkout

import kotlinx.coroutines.flow.FlowCollector

class PaymentStateCollector(
    private val viewModel: DialogAlrajiBottomSheetViewModel
) {
    suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        viewModel.events.emit(AlrajiSheetEvent.ERROR)
    }
}
