/*
 * A view model that holds dialog state as flows: an event flow with no replay, plus a BasketState
 * and a selected order type that both start null.
 */
package com.zenmefen.favourites.ui

import com.zenmefen.utils.base.mvvm.BaseViewModel
import app.config2.AppConfig
import app.favourites.ui.BasketState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class DialogClearCurrentBasketViewModel(
    val dispatchers: AppConfig
) : BaseViewModel() {
    val model: MutableSharedFlow<Any?> = MutableSharedFlow()
    /**
     * This is the same object as model, so a value emitted through either name reaches the
     * collectors of both.
     */
    val events: MutableSharedFlow<Any?> = model
    val state: MutableStateFlow<BasketState?> = MutableStateFlow(null)
    /** The order type the dialog was opened for (its SELECTED_ORDER_TYPE argument). */
    val selectedOrderType: MutableStateFlow<String?> = MutableStateFlow(null)
}
