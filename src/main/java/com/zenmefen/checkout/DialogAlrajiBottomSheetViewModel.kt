/*
 * Holds one shared flow of AlrajiSheetEvent values, exposed under three names, and launches one
 * coroutine in viewModelScope on creation so it is cancelled with the view model. The flow has no
 * replay, so events emitted while nothing collects are lost.
 */
package com.zenmefen.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Job
import app.config2.AppConfig as DispatcherProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import app.coroutines.MultiStateSuspendLambda

class DialogAlrajiBottomSheetViewModel(
    dispatchers: DispatcherProvider
) : ViewModel() {

    val otpEvents = MutableSharedFlow<AlrajiSheetEvent>()

    /** [otpEvents] under the names the sheet's tasks emit to. */
    val uiEvents: MutableSharedFlow<AlrajiSheetEvent>
        get() = otpEvents
    val events: MutableSharedFlow<AlrajiSheetEvent>
        get() = otpEvents
    private var otpJob: Job? = null
    init {
        otpJob?.cancel(null)
        otpJob = CoroutineLauncher.launch(viewModelScope, null, null, MultiStateSuspendLambda(this, null, 13), 3)
    }


}
