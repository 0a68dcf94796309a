/*
 * Shows a bottom sheet for entering a phone number. The layout is inflated once in onCreate and
 * handed back by onCreateView, so the binding exists before the dialog and view are set up.
 * onViewCreated makes the sheet's container see-through and hooks a global layout listener onto
 * it. It also wires the send, back, editor-action and text-change handlers, each built with a
 * numeric kind code. onDestroyView later removes that same listener. Labels are filled from the
 * shared session store with English fallback text.
 */
package app.auth2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color.TRANSPARENT
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.binding.PhoneEntryBindingBase
import app.city.dialog.ActionClickListener
import app.city.dialog.ClickDispatcher
import app.viewtree.GlobalLayoutCallback as GlobalLayoutListener
import app.feedback.listeners.FeedbackEditorActionListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.network.DispatchingCallback
import app.util.GeneralUtils.setTextViewWithArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenmefen.ordertype.R
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import payment.ui.PhoneTextWatcher

class AddNumberDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreate before any view callback runs, so onCreateView and onViewCreated can read it
     * without a check.
     */
    lateinit var binding: PhoneEntryBindingBase
    var callback: DispatchingCallback? = null
    /**
     * Assigned only in onViewCreated, so onDestroyView checks isInitialized before removing it.
     */
    lateinit var globalLayoutListener: GlobalLayoutListener
    var keyboardOpen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        val inflater = layoutInflater
        val parent: ViewGroup? = null
        // A null parent with attachToParent false leaves the root unattached, so it can later be
        // returned from onCreateView and placed by the dialog.
        binding = PhoneEntryBindingBase.inflate(inflater, parent, false)
        val window = dialog?.window
        // The dialog can still be null at this point.
        window?.decorView?.layoutDirection = if (DynamicHolder.getInstance().isArabic) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val currentContext = requireContext()
        val themeRes = getTheme()
        // Starting in STATE_EXPANDED opens the sheet at full height instead of its collapsed peek
        // height.
        return BottomSheetDialog(currentContext, themeRes).apply { 
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            if (::globalLayoutListener.isInitialized) {
                // The listener was registered on the parent of the fragment root, so it must be
                // removed through that same view's observer.
                val parent = requireView().parent as View
                parent.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment root sits inside the sheet container the dialog supplies; clearing that
        // container's tint, background and elevation leaves only the layout's own drawing visible.
        val bottomSheet = requireView().parent as View
        bottomSheet.setBackgroundTintMode(PorterDuff.Mode.CLEAR)
        bottomSheet.setBackgroundTintList(ColorStateList.valueOf(TRANSPARENT))
        bottomSheet.setBackgroundColor(TRANSPARENT)
        bottomSheet.setElevation(0.0f)
        globalLayoutListener = GlobalLayoutListener(bottomSheet, 1)
        bottomSheet.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        with(binding) {
            val mobileNumberEditText = binding.phoneNumberEdit
            val sendCodeButton = binding.sendCodeButton
            descriptionLabel.text = "+966"
            sendCodeButton.setOnClickListener(
                ActionClickListener(
                    19,
                    this@AddNumberDialogFragment,
                    binding
                )
            )
            backButton.setOnClickListener(ClickDispatcher(this@AddNumberDialogFragment, 21))
            setTextViewWithArgs("enter_phone_number_label","Enter Phone Number", mobileNumberDialCode)
            setTextViewWithArgs("enter_number_description","We need you mobile number to help us contact you in case of an order query. Standard data charge may apply.", titleLabel)
            mobileNumberLabel.text =
                SessionStore.instance.translateOrDefault("mobile_number", "Mobile Number")
            sendCodeButton.text =
                SessionStore.instance.translateOrDefault("send_code_label", "Send Code")
            mobileNumberEditText.setOnEditorActionListener(
                FeedbackEditorActionListener(
                    binding,
                    3
                )
            )
            mobileNumberEditText.addTextChangedListener(
                PhoneTextWatcher(
                    this@AddNumberDialogFragment,
                    5
                )
            )
        }
    }
}
