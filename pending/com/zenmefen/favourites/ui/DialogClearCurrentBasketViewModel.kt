package com.zenmefen.favourites.ui

import com.zenmefen.utils.base.mvvm.BaseViewModel
import dispatch.AppConfig
import flows.EventFlow
import flows.FlowCollectorRunner
import flows.StateHolder

class DialogClearCurrentBasketViewModel(
    val dispatchers: AppConfig
) : BaseViewModel() {
    val model: EventFlow = FlowCollectorRunner.createEventFlow(0, 0, null, 7)
    /**
     * events is the same object as model, so both names reach one flow.
     */
    val events: EventFlow = model
    val state: StateHolder = FlowCollectorRunner.createStateFlow(null)
}
