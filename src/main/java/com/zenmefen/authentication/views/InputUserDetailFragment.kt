/*
 * A screen with a full-name field prefilled from navigation arguments, plus next, skip and back
 * buttons, backed by LoginOTPViewModel. onInitView sets each label and button text through
 * GeneralUtils from a key and an English string. createLoadingDialog wires the buttons and the
 * field and fills in the name. observeViewModel collects the view model's event flow for as long
 * as the view exists.
 */
package com.zenmefen.authentication.views

import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.auth.binding.FullNameBindingBase
import app.auth2.Hilt_InputUserDetailFragment
import app.auth2.InputUserArgumentsLambda
import app.auth2.InputUserDetailClickListener
import app.auth2.InputUserDetailFragmentArgs
import androidx.lifecycle.ViewModelStoreOwner
import android.os.Bundle
import app.city.dialog.ClickDispatcher
import app.coroutines.SuspendStateMachine
import app.feedback.listeners.FeedbackEditorActionListener
import app.util.GeneralUtils
import com.zenmefen.authentication.R
import com.zenmefen.authentication.viewmodel.LoginOTPViewModel
import com.zenmefen.utils.base.mvvm.BaseViewModel
import com.zenmefen.utils.helper.DynamicHolder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InputUserDetailFragment: Hilt_InputUserDetailFragment<LoginOTPViewModel, FullNameBindingBase>() {
    @JvmField val navArgs = DynamicHolder(InputUserDetailFragmentArgs::class, InputUserArgumentsLambda(this, 0) as () -> Bundle)

    @get:JvmName("viewModelValue")
    private val viewModel: LoginOTPViewModel by viewModels(ownerProducer = InputUserArgumentsLambda(this, 1) as () -> ViewModelStoreOwner)
    override fun getLayoutId(): Int = R.layout.fragment_add_new_name

    override fun getViewModel(): LoginOTPViewModel = viewModel

    override fun onInitView() {
        GeneralUtils.setTextViewWithArgs("setup_account", "Set up your account", binding.titleLabel)
        GeneralUtils.setTextViewWithArgs("a_few_more_things", "A few more things to know you better", binding.fewMoreLabel)
        GeneralUtils.setTextViewWithArgs("full_name_label", "Full Name", binding.fullNameLabel)
        GeneralUtils.setButtonTextWithArgs("next", "Next", binding.continueButton)
        GeneralUtils.setButtonTextWithArgs("skip", "Skip", binding.skipButton)
    }

    override fun createLoadingDialog() {
        super.createLoadingDialog()
        // ADJUST_RESIZE shrinks the window above the soft keyboard instead of letting the keyboard
        // cover the layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Back uses ClickDispatcher with tag 22 on the binding, while continue and skip share one
        // listener class, told apart by index 0 and 1.
        binding.backButton.setOnClickListener(ClickDispatcher(binding, 22))
        binding.continueButton.setOnClickListener(InputUserDetailClickListener(this, 0))

        binding.skipButton.setOnClickListener(InputUserDetailClickListener(this, 1))
        binding.fullName.apply {
            // The field is prefilled with givenName, and setSelection at the text length puts the
            // cursor after it. For example, a five-character name puts the cursor at index 5.
            setText((navArgs.value as InputUserDetailFragmentArgs).givenName)
            setSelection(text.toString().length)
        }

        // Action-key presses from the soft keyboard in the name field go to the editor-action
        // listener with tag 4.
        binding.fullName.setOnEditorActionListener(FeedbackEditorActionListener(binding, 4))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val otpFlow = viewModel.otpFlow
        // The flow is collected in the view lifecycle scope with tag 22, so collection is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = SuspendStateMachine(otpFlow, null, this, 22))
    }



}
