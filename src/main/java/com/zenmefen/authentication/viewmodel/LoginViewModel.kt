/*
 * A Hilt-injected view model used by LoginFragment, holding two repositories, AppConfig, a result
 * LiveData and an untyped event flow.
 */
package com.zenmefen.authentication.viewmodel

import androidx.lifecycle.MutableLiveData
import app.config2.AppConfig
import app.order2.AuthRepository
import app.order2.HomeRepository
import com.zenmefen.utils.base.mvvm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    val homeRepository: HomeRepository,
    val dispatchers: AppConfig
): BaseViewModel() {
    val mutableResult = MutableLiveData<Any?>()
    /**
     * The base class's result is overridden with this same MutableLiveData instance, so a value
     * set on mutableResult reaches result's observers.
     */
    override val result = mutableResult
    val loginEvents = MutableSharedFlow<Any>()
    val loginEventFlow = loginEvents



}
