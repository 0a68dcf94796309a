package com.zenmefen.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.zenmefen.utils.base.mvvm.BaseViewModel
import app.order2.OrderDefaults

/**
 * Holds OTP send, verify, resend and error states for the payment screen.
 */
class AlrhajiOTPViewModel(@JvmField val paymentRepository: OrderDefaults) : BaseViewModel() {
    @JvmField val _sendOtpState = MutableLiveData<Any?>()
    /**
     * Each public field points to the same object as its underscored field, so both reach the same
     * observers.
     */
    @JvmField val sendOtpState : MutableLiveData<Any?> = _sendOtpState

    @JvmField val _verifyOtpState = MutableLiveData<Any?>()
    @JvmField val verifyOtpState : MutableLiveData<Any?> = _verifyOtpState

    @JvmField val _resendOtpState = MutableLiveData<Any?>()
    @JvmField val resendOtpState : MutableLiveData<Any?> = _resendOtpState

    @JvmField val _otpErrorState = MutableLiveData<Any?>()
    @JvmField val otpErrorState : MutableLiveData<Any?> = _otpErrorState

    /**
     * The loading flag (a SingleUseHolder<Boolean>): the OTP clicks set it before a request and
     * OtpResponseHandler clears it when the response arrives, on otpErrorState.
     */
    val loadingState: MutableLiveData<Any?>
        get() = otpErrorState

    /**
     * Runs one OTP request in viewModelScope: the request task (TaskContinuation 5) or
     * AlrhajiVerifyOtpTask.
     */
    fun launchTask(task: suspend () -> Any?): Job = viewModelScope.launch { task() }
}
