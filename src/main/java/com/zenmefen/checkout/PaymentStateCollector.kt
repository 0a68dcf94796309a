package com.zenmefen.checkout

import kotlinx.coroutines.flow.FlowCollector as i_2

class PaymentStateCollector(
    private val viewModel: DialogAlrajiBottomSheetViewModel
) {
    /**
     * Every failure becomes one ERROR event. The collector and throwable are not inspected.
     */
    suspend fun invoke(collector: i_2<*>, error: Throwable) {
        viewModel.events.emit(AlrajiSheetEvent.ERROR)
    }
}
