package app.coroutines

import android.app.Activity
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.api.SoloApi
import app.api2.CustomerService
import app.auth2.AddNumberDialogFragment
import app.cart.CartPresenter
import app.cart.CouponApplyCallback
import app.coroutine.SuspendActionLambda
import app.dispatch.TaskRunner
import app.network.DispatchingCallback
import app.solo.RequestHeaders
import app.solo.ResultCallback
import com.ixravel.solosdk.api.models.requestbodies.ResendSMSBody
import com.zenmefen.authentication.R
import com.zenmefen.authentication.viewmodel.LoginOTPViewModel
import com.zenmefen.authentication.views.InputUserDetailFragment
import com.zenmefen.authentication.views.LoginFragment
import com.zenmefen.authentication.views.LoginOTPFragment
import com.zenmefen.model.CouponResult
import com.zenmefen.model.auth.ResendResponse
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import app.order.ActionCountDownTimer
import app.ui.dialog.BaseBindingFragment
import authevent.ResendSuccess
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import login.GoogleGoOtp
import login.GoogleSuccess
import login.GoogleSuccessFromAddNumber
import login.LoadingState
import login.LoginSuccess
import login.MainView
import login.ShowAddNumber
import login.ShowErrorMessage
import login.ShowErrorState
import login.UserLogin
import org.json.JSONObject

/**
 * The suspend blocks the sign-in screens and the cart presenter launch; [kind] picks the work:
 * 18 asks for a new one-time code (the code screen's resend button),
 * 22 and 24 collect the one-time-code view model's events on the details and code screens,
 * 23 collects the sign-in view model's events on the sign-in screen,
 * 29 prices the cached cart with a coupon code and hands the CouponResult to the callback.
 */
class SuspendStateMachine private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : suspend (CoroutineScope) -> Unit {

    /** The event collectors (flow, completion, screen, kind); the completion is not kept. */
    constructor(flow: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, screen: Any?, kind: Int) :
        this(kind, flow, screen, null)

    /** The three-capture form (first, second, third, completion, kind); the completion is not kept. */
    constructor(first: Any?, second: Any?, third: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(kind, first, second, third)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            18 -> resendCode(first as LoginOTPViewModel, second as String)
            22 -> {
                val fragment = second as InputUserDetailFragment
                (first as Flow<Any?>).collect { event ->
                    if (!showCommonState(fragment, event) && event is LoginSuccess) {
                        // The name step is the last one: the sign-in activity closes with RESULT_OK.
                        finishSignIn(fragment.requireActivity())
                    }
                }
            }
            23 -> {
                val fragment = second as LoginFragment
                (first as Flow<Any?>).collect { event -> onLoginEvent(fragment, event) }
            }
            24 -> {
                val fragment = second as LoginOTPFragment
                (first as Flow<Any?>).collect { event ->
                    if (!showCommonState(fragment, event)) {
                        when (event) {
                            ResendSuccess -> {
                                // A new code restarts the resend countdown.
                                fragment.otpTimer?.cancel()
                                val timer = ActionCountDownTimer(fragment, fragment.resendTimeoutMillis, 2)
                                fragment.otpTimer = timer
                                timer.start()
                            }
                            LoginSuccess -> {
                                val args = fragment.getNavArgs()
                                // A customer whose account was already verified is signed in; a new one
                                // goes on to the details page, which reads the same argument keys.
                                if (args.isVerified) {
                                    finishSignIn(fragment.requireActivity())
                                } else {
                                    fragment.findNavController().navigate(R.id.inputUserDetailFragment, fragment.arguments)
                                }
                            }
                        }
                    }
                }
            }
            29 -> {
                val presenter = first as CartPresenter
                presenter.cacheHelper.loadCartMenuItems(
                    CouponApplyCallback(presenter, second as String?, third as (CouponResult) -> Unit, SessionStore.getInstance().concept)
                )
            }
            else -> throw IllegalStateException("kind $kind")
        }
    }

    /** Loading and error events, the same on every sign-in screen; false for any other event. */
    private fun showCommonState(fragment: BaseBindingFragment<*, *>, event: Any?): Boolean {
        when (event) {
            is LoadingState -> showLoading(fragment, event.isLoading)
            is MainView -> showLoading(fragment, event.isLoading)
            is ShowErrorState -> fragment.showAlertDialog(null, event.error)
            is ShowErrorMessage -> fragment.showAlertDialog(null, event.error)
            else -> return false
        }
        return true
    }

    private fun showLoading(fragment: BaseBindingFragment<*, *>, loading: Boolean) {
        if (loading) fragment.showCancelableLoading(false) else fragment.dismissLoadingDialog()
    }

    private fun onLoginEvent(fragment: LoginFragment, event: Any?) {
        if (showCommonState(fragment, event)) return
        when (event) {
            // Both lead to the code page for the customer's mobile (TaskRunner 19).
            is UserLogin -> TaskRunner(19, event.customer, fragment).run()
            is GoogleGoOtp -> TaskRunner(19, event.customer, fragment).run()
            is ShowAddNumber -> {
                val dialog = AddNumberDialogFragment()
                // The send-code button (ActionClickListener 19) reads the login screen and the customer from it.
                dialog.callback = DispatchingCallback(fragment).apply { secondary = event.customer }
                fragment.addNumberDialog = dialog
                fragment.isNumberDialogOpen = true
                dialog.show(fragment.childFragmentManager, AddNumberDialogFragment::class.java.simpleName)
            }
            is GoogleSuccessFromAddNumber -> {
                fragment.dismissAddNumberDialog()
                TaskRunner(19, event.customer, fragment).run()
            }
            is GoogleSuccess -> finishSignIn(fragment.requireActivity())
        }
    }

    private fun finishSignIn(activity: Activity) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    /** Sends a new code to the phone; the answer reaches the code screen as SuspendActionLambda case 3's events. */
    private suspend fun resendCode(viewModel: LoginOTPViewModel, phone: String) {
        viewModel.otpEvents.emit(LoadingState(true))
        val api = SoloApi.getInstance()
        api.enqueue(
            (api.service as CustomerService).resendSms(RequestHeaders.instance.buildJsonHeaders(), ResendSMSBody(phone)),
            object : ResultCallback {
                override fun onSuccess(response: Any?) {
                    report(viewModel, ResendResponse(true))
                }

                override fun onError(error: Any?) {
                    val fallback = SessionStore.getInstance().translate("an_error_occurred")
                    val message = if (error is JSONObject) ErrorHandler.getErrorMessage(error, fallback, null) else fallback
                    report(viewModel, ResendResponse(false, message))
                }
            }
        )
    }

    private fun report(viewModel: LoginOTPViewModel, response: ResendResponse) {
        AppHelper.launchCoroutine(viewModel.viewModelScope, viewModel.dispatchers.io) {
            SuspendActionLambda(viewModel, response, 3).invoke(this)
        }
    }
}
