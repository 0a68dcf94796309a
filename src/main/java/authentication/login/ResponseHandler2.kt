/*
 * Receives a network reply and acts on it according to the kind it was built with. Kind 0 handles
 * a GoogleResponse, kind 1 a LoginResponse and any other kind a CustomerResponse. Each of these is
 * passed to SuspendActionLambda with codes 6, 7 and 4, launched in viewModelScope on the io
 * dispatcher. Kind 2 handles a HomeResponse by writing mutableResult directly on the calling
 * thread.
 */
package authentication.login

import androidx.lifecycle.viewModelScope
import app.coroutine.SuspendActionLambda
import com.zenmefen.authentication.viewmodel.LoginViewModel
import com.zenmefen.model.HomeResponse
import com.zenmefen.model.auth.CustomerResponse
import com.zenmefen.model.auth.GoogleResponse
import com.zenmefen.model.auth.LoginResponse
import com.zenmefen.utils.helper.AppHelper

class ResponseHandler2(
    private val viewModel: LoginViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val vm = viewModel
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if a caller pairs a kind with a different
                // response type.
                val response = p1 as GoogleResponse
                AppHelper.launchCoroutine(
                    vm.viewModelScope, vm.dispatchers.io,
                    { SuspendActionLambda(vm, response, null, 6).invoke(this) }
                )
            }
            1 -> {
                val response = p1 as LoginResponse
                AppHelper.launchCoroutine(
                    vm.viewModelScope, vm.dispatchers.io,
                    { SuspendActionLambda(vm, response, null, 7).invoke(this) }
                )
            }
            // Success with ArrayList data publishes that list. Success with null data, or any
            // failure, publishes an empty list. Success with non-list data leaves mutableResult
            // unchanged.
            2 -> {
                val mutable = vm.mutableResult
                val response = p1 as HomeResponse
                if (response.success) {
                    val data = response.data
                    if (data != null) {
                        val list = data as? ArrayList<*>
                        if (list != null) {
                            mutable.value = list
                        }
                    } else {
                        mutable.value = ArrayList<Any?>()
                    }
                } else {
                    mutable.value = ArrayList<Any?>()
                }
            }
            else -> {
                val response = p1 as CustomerResponse
                AppHelper.launchCoroutine(
                    vm.viewModelScope, vm.dispatchers.io,
                    { SuspendActionLambda(vm, response, null, 4).invoke(this) }
                )
            }
        }
    }
}
