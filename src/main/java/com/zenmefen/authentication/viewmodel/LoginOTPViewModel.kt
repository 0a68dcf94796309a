/*
 * A Hilt-injected view model that holds the auth repository, AppConfig and one untyped event flow.
 */
package com.zenmefen.authentication.viewmodel

import app.config2.AppConfig
import app.order2.AuthRepository
import com.zenmefen.utils.base.mvvm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class LoginOTPViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val dispatchers: AppConfig
): BaseViewModel() {
    /**
     * The flow is created with no replay or buffer, so an event emitted while nothing collects is
     * dropped.
     */
    val otpEvents = MutableSharedFlow<Any>()
    val otpFlow = otpEvents

}
