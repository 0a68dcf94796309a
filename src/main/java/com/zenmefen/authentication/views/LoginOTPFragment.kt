/*
 * A code-entry screen that verifies an entered OTP for the phone number in its navigation
 * arguments. createLoadingDialog wires the continue and back buttons, sizes the OTP view from
 * SessionStore's configured length (falling back to 6 when it is 0) and sets an OTP listener. It
 * also posts a task that runs 500 ms later. verifyOtp normalizes the digits and launches
 * verifyCodeCoroutine in the view model's scope. observeViewModel collects the view model's event
 * flow for as long as the view exists.
 */
package com.zenmefen.authentication.views

import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.auth.binding.OtpBindingBase
import authentication.login.verifyCodeCoroutine
import app.auth2.Hilt_LoginOTPFragment
import app.auth2.LoginOtpClickListener
import app.auth2.InputUserDetailFragmentArgs as LoginOtpFragmentArgs
import androidx.lifecycle.ViewModelStoreOwner
import android.os.Bundle
import app.auth2.OtpArgumentsLambda
import app.callback2.MultiCallback
import app.coroutines.SuspendStateMachine
import app.dispatch3.TaskRunnable
import app.order.ActionCountDownTimer
import app.util.GeneralUtils
import com.zenmefen.authentication.R
import com.zenmefen.authentication.viewmodel.LoginOTPViewModel
import com.zenmefen.utils.base.mvvm.BaseViewModel
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginOTPFragment : Hilt_LoginOTPFragment<LoginOTPViewModel, OtpBindingBase>() {
    /**
     * The arguments are read as the aliased args type from the Bundle that the OtpArgumentsLambda
     * with index 0 returns.
     */
    private val navArgs = DynamicHolder(LoginOtpFragmentArgs::class, OtpArgumentsLambda(this, 0) as () -> Bundle)
    /**
     * The index-1 owner producer chooses the store holding this view model. If it returns the same
     * owner as InputUserDetailFragment's producer, both screens share one instance and its event
     * flow.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: LoginOTPViewModel by viewModels(ownerProducer = OtpArgumentsLambda(this, 1) as () -> ViewModelStoreOwner)
    override fun getLayoutId(): Int = R.layout.fragment_otp_page

    override fun getViewModel(): LoginOTPViewModel = viewModel

    override fun onInitView() {
        GeneralUtils.setTextViewWithArgs("confirm_your_number", "Confirm your number", binding.title)
        GeneralUtils.setButtonTextWithArgs("next", "Next", binding.continueButton)
        GeneralUtils.setTextViewWithArgs("did_not_get_code", "Did not get the code?", binding.notReceiveLabel)
    }

    override fun createLoadingDialog() {
        super.createLoadingDialog()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding.continueButton.setOnClickListener(LoginOtpClickListener(this, 0))

        binding.backButton.setOnClickListener(LoginOtpClickListener(this, 1))

        // The length is kept in an IntRef box that is also handed to the delayed TaskRunnable
        // below. That task sees the value after the zero fallback.
        val otpLength = Ref.IntRef()
        otpLength.element = SessionStore.getInstance().concept.otpLength

        // Ensure we have a safe default value
        if (otpLength.element == 0) {
            otpLength.element = 6
        }

        // With a configured length of 4 the view gets length 4; with 0 it gets 6. refresh is
        // called only after the length is set.
        binding.otpView.setLength(otpLength.element)
        binding.otpView.refresh()

        // The OTP view's events go to MultiCallback with tag 25, which receives this fragment.
        binding.otpView.setOtpListener(MultiCallback(this, 25))
        // The task is posted to the main looper, so it runs on the UI thread about 500 ms after
        // setup, with the binding, the length box and this fragment.
        Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(binding, otpLength, this, 5), 500)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val otpFlow = viewModel.otpFlow
        // The flow is collected with tag 24 in the view lifecycle scope, so collection stops when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = SuspendStateMachine(otpFlow, null, this, 24))

    }

    /**
     * The code is converted with toWesternDigits, and the length is re-read with the same
     * zero-to-six fallback. The check then runs in viewModelScope, so it is not cancelled with
     * this fragment's view.
     */
    fun verifyOtp(otp: String) {
        val normalizedOtp = AppHelper.toWesternDigits(otp)
        val otpViewModel = viewModel
        val phoneNumber = (navArgs.value as LoginOtpFragmentArgs).phoneNumber
        val otpLength = Ref.IntRef()
        otpLength.element = SessionStore.getInstance().concept.otpLength
        // Fall back to six digits when no length is configured
        if (otpLength.element == 0) {
            otpLength.element = 6
        }
        // The dispatcher is the io one from the injected AppConfig, not the main thread's.
        // verifyCodeCoroutine receives the code, the length, the view model and the phone number.
        otpViewModel.viewModelScope.launch(
            otpViewModel.dispatchers.io,
            block = { verifyCodeCoroutine(normalizedOtp, otpLength.element, otpViewModel, phoneNumber) }
        )
    }

    /**
     * 60000 ms is 60 seconds. otpTimer starts as null and is not assigned in this class.
     */
    var resendTimeoutMillis = 60000L
    var otpTimer: ActionCountDownTimer? = null

    /** The phone number and other arguments this screen was opened with. */
    fun getNavArgs(): LoginOtpFragmentArgs = navArgs.value as LoginOtpFragmentArgs

}
