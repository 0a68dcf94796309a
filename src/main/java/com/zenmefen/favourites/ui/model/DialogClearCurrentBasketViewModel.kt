/*
 * A BaseViewModel subclass with no members, whose init block creates a MutableSharedFlow.
 */
package com.zenmefen.favourites.ui.model

import com.zenmefen.utils.base.mvvm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class DialogClearCurrentBasketViewModel : BaseViewModel() {

    init {
        MutableSharedFlow<Any?>()
    }
}
