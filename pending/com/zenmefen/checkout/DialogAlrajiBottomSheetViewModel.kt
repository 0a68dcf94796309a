package com.zenmefen.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineLauncher
import coroutines.FlingDecayScope
import dispatchers.DispatcherProvider
import flows.EventFlow
import flows.FlowCollectorRunner
import app.coroutines.MultiStateSuspendLambda

class DialogAlrajiBottomSheetViewModel(
    dispatchers: DispatcherProvider
) : ViewModel() {

    val otpEvents: FlowCollectorRunner = EventFlow.create(0, 0, null, 7)
    private var otpJob: FlingDecayScope? = null
    init {
        otpJob?.cancel(null)
        // The OTP job starts as soon as the ViewModel is created and runs in viewModelScope, so it
        // is cancelled when the ViewModel is cleared.
        otpJob = CoroutineLauncher.launch(viewModelScope, null, null, MultiStateSuspendLambda(this, null, 13), 3)
    }


}
