/*
 * Keeps a HomeRepository and one state LiveData, also reachable as the same object through
 * stateData.
 */
package com.zenmefen.home.views

import androidx.lifecycle.MutableLiveData
import com.zenmefen.utils.base.mvvm.BaseViewModel
import app.order2.HomeRepository

class PromotionViewModel(
    val homeRepository: HomeRepository
) : BaseViewModel() {
    val state = MutableLiveData<Any>()
    val stateData: MutableLiveData<Any> = state
}
