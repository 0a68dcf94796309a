/*
 * Base view model holding a loading flag and a generic result, with two ways to start coroutines
 * in viewModelScope, which is cancelled when the view model is cleared.
 */
package com.zenmefen.utils.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import app.ui.dialog.ViewModelDispatcher
import app.ui.dialog.ViewModelExceptionHandler

open class BaseViewModel : ViewModel() {

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    open val result: MutableLiveData<Any?> = MutableLiveData()
    private val exceptionHandler = ViewModelExceptionHandler(this)
    private val ioDispatcher = ViewModelDispatcher(this)

    fun launchSilently(block: suspend () -> Unit) {
        // Runs on the custom dispatcher and never touches the loading flag.
        viewModelScope.launch(ioDispatcher) { block() }
    }

    fun launchWithLoading(block: suspend () -> Unit) {
        loading.value = true
        // The flag is set true before launch and reset to false when the job completes, whether
        // normally, by exception or by cancellation.
        viewModelScope.launch(exceptionHandler) { block() }.invokeOnCompletion {
            loading.value = false
        }
    }
}
