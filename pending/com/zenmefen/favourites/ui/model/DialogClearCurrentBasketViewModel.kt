package com.zenmefen.favourites.ui.model

import com.zenmefen.utils.base.mvvm.BaseViewModel
import flows.FlowCollectorRunner

/**
 * Holds no fields, unlike the same-named class in the ui package.
 */
class DialogClearCurrentBasketViewModel : BaseViewModel() {

    init {
        FlowCollectorRunner.createEventFlow(0, 0, null, 7)
    }
}
