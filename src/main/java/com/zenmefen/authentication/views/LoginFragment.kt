/*
 * A sign-in screen with a phone number field, a fixed dial-code label and Google, guest and close
 * buttons, backed by LoginViewModel. createLoadingDialog starts a banner load through the view
 * model, adds a global layout listener and attaches listeners to every button and the phone field.
 * observeViewModel then watches the result LiveData and collects the login event flow. The
 * keyboard, layout and dialog flags and addNumberDialog are public mutable fields;
 * dismissAddNumberDialog resets the dialog flag.
 */
package com.zenmefen.authentication.views

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.auth.binding.SignupBindingBase
import authentication.login.bannerLoadCoroutine
import app.auth2.AddNumberDialogFragment
import app.auth2.Hilt_LoginFragment
import app.auth2.LoginClickListener
import app.callback.MultiTaskDispatcher
import app.city.dialog.ActionClickListener
import app.coroutines.SuspendStateMachine
import app.feedback.listeners.FeedbackEditorActionListener
import io.streams.Preconditions2
import app.observers.FragmentObserver
import app.util.GeneralUtils
import app.viewtree.GlobalLayoutCallback
import com.zenmefen.authentication.R
import com.zenmefen.authentication.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import payment.ui.PhoneTextWatcher

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<LoginViewModel, SignupBindingBase>() {
    /**
     * Because this is lateinit, calling dismissAddNumberDialog before it is assigned throws
     * UninitializedPropertyAccessException, which that method's catch block prints.
     */
    lateinit var addNumberDialog: AddNumberDialogFragment
    var isLayoutListening = false
    var isNumberDialogOpen = false
    var isKeyboardOpen = false
    /**
     * This is assigned in onViewCreated only while an activity is attached.
     */
    var activityHelper: MultiTaskDispatcher? = null
    /**
     * The first name of the Google account being signed in with (empty for a phone sign-in); the code page passes it on
     * to the new customer's details page (TaskRunner 19).
     */
    var givenName: String = ""
    /**
     * Plain viewModels() scopes this instance to the fragment itself, unlike the two OTP-related
     * screens, which pass an owner producer.
     */
    private val loginViewModel: LoginViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.fragment_login

    override fun getViewModel(): LoginViewModel = loginViewModel

    override fun onInitView() {
        binding.mobileNumberDialCode.text = "+966"
        GeneralUtils.setTextViewWithArgs("join_now", "Join now and start ordering, earning points and much more", binding.titleLabel)
        GeneralUtils.setTextViewWithArgs("mobile_number", "Mobile Number", binding.mobileNumberLabel)
        GeneralUtils.setButtonTextWithArgs("continue_label", "Continue", binding.loginButton)
        GeneralUtils.setTextViewWithArgs("or_label_new", "Or", binding.orLabel)
        GeneralUtils.setButtonText("continue_with_google", "Continue with Google", binding.loginGoogleButton)
        GeneralUtils.setButtonTextWithArgs("continue_as_guest", "Continue as Guest", binding.loginGuestButton)
    }

    override fun createLoadingDialog() {
        super.createLoadingDialog()

        val model = getViewModel()
        // launchWithLoading from BaseViewModel runs bannerLoadCoroutine with 0 and the model.
        model.launchWithLoading { bannerLoadCoroutine(0, model) }
        // The callback with tag 2 fires on every layout pass of the root view, including when the
        // keyboard resizes the window.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutCallback(this, 2))

        // The main button uses ActionClickListener with tag 20 and receives the binding. Close,
        // Google and guest share LoginClickListener, told apart by index 0, 1 and 2.
        binding.loginButton.setOnClickListener(ActionClickListener(20, this, binding))

        binding.closeButton.setOnClickListener(LoginClickListener(this, 0))

        binding.loginGoogleButton.setOnClickListener(LoginClickListener(this, 1))

        binding.loginGuestButton.setOnClickListener(LoginClickListener(this, 2))

        binding.phoneNumberEdit.setOnEditorActionListener(FeedbackEditorActionListener(binding, 5))
        // Each change to the phone text reaches PhoneTextWatcher with tag 6, in addition to the
        // editor-action listener with tag 5.
        binding.phoneNumberEdit.addTextChangedListener(PhoneTextWatcher(this, 6))

        // The comparison with true treats a missing arguments Bundle as false, so the guest button
        // is hidden only when fromCheckout was passed as true.
        if (arguments?.getBoolean("fromCheckout", false) == true) {
            binding.loginGuestButton.visibility = View.GONE
        }

    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observed with viewLifecycleOwner as owner, so each view gets a single observer.
        Preconditions2.observe(getViewModel().result, viewLifecycleOwner, FragmentObserver(this, 12))
        val loginEvents = getViewModel().loginEventFlow
        // Events are collected with tag 23 in the view lifecycle scope. Because the flow has no
        // replay, events emitted while no view is collecting are lost.
        viewLifecycleOwner.lifecycleScope.launch(block = SuspendStateMachine(loginEvents, null, this, 23))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When activity is null, no dispatcher is created and activityHelper keeps its previous
        // value, null on first creation.
        activity?.let { activityHelper = MultiTaskDispatcher(it, 1) }
    }

    /**
     * The flag is cleared before dismiss, so it ends up false even if dismiss throws. Any
     * exception is printed and not rethrown.
     */
    fun dismissAddNumberDialog() {
        try {
            isNumberDialogOpen = false
            addNumberDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    private val sourceTag: String = ""
}
