/*
 * Asks the user to confirm switching to another store, which removes cart items, and reports the
 * answer to a listener. onAttach takes the listener from the host context, or else from the parent
 * fragment. onCreateView inflates and checks the layout and builds the binding. onViewCreated sets
 * translated texts and wires the two buttons, and onStart turns the dialog window full screen and
 * transparent. onDestroy drops both references. Each button dismisses the dialog before calling
 * onYes or onBack.
 */
package com.zenmefen.country

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.RootBinding
import com.google.android.material.button.MaterialButton
import com.zenmefen.R
import com.zenmefen.utils.helper.SessionStore
import app.ui.components.DialogHostFragment
import androidx.viewbinding.ViewBindings

class ConfirmConceptSelectionDialog : DialogHostFragment() {
    // This property is only valid between onCreateView and
    // onDestroy.
    private var _binding: RootBinding? = null
    /**
     * Access outside the valid span throws an Error, not an exception.
     */
    private val binding get() = _binding ?: throw Error("binding should not be null")

    private var _onDialogAction: OnDialogAction? = null
    /**
     * If onAttach found no listener, this getter throws, so a button click in a host that
     * implements neither side fails.
     */
    private val onDialogAction: OnDialogAction
        get() = _onDialogAction ?: throw Error("onDialogAction should not be null")

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The context is checked first, so when both the activity and the parent fragment
        // implement the interface, the activity receives the callbacks.
        _onDialogAction = if (context is OnDialogAction) {
            context
        } else if (parentFragment is OnDialogAction) {
            parentFragment as OnDialogAction
        } else {
            null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title is removed before the layout is inflated and returned as content. The null
        // check guards the case where no dialog exists.
        if (dialog != null) {
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        val view = inflater.inflate(2131558562, container, false)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // These lookups only prove that the four children exist; their results are discarded, and
        // any miss throws a NullPointerException naming the resource.
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363533) ?: missingView(2131363533)
        ViewBindings.findChildViewById<TextView>(view, 2131363603) ?: missingView(2131363603)
        ViewBindings.findChildViewById<MaterialButton>(view, 2131363773) ?: missingView(2131363773)
        ViewBindings.findChildViewById<MaterialButton>(view, 2131365090) ?: missingView(2131365090)
        // The inflated root must be a ConstraintLayout, or the cast throws.
        _binding = RootBinding(view as ConstraintLayout)
        return binding.rootView
    }

    override fun onDestroy() {
        // Both references are cleared before super, so any later binding or listener access throws
        // an Error.
        _binding = null
        _onDialogAction = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Full-screen size plus a transparent window background leaves only the layout's own
            // drawing visible.
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Pan mode shifts the window to keep the focused field visible instead of resizing it
            // when the keyboard opens.
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            val typedValue = TypedValue()
            dialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog!!.window!!.setStatusBarColor(
                typedValue.data
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These views are looked up by resource id and force-unwrapped, so a missing one throws
        // here.
        val btnYes: MaterialButton = view.findViewById<MaterialButton>(R.id.confirm)!!
        val btnNo: MaterialButton = view.findViewById<MaterialButton>(R.id.no)!!
        val message: TextView = view.findViewById<TextView>(R.id.message)!!

        // Each text comes from SessionStore by translation key, with the English wording passed as
        // the second argument.
        message.setText(SessionStore.getInstance().getTranslation("multi_country_switch_message", "Your current items in the cart will be removed. Do you want to proceed switching to another store?"))

        btnNo.setText(SessionStore.getInstance().getTranslation("no_caps", "NO"))
        btnYes.setText(SessionStore.getInstance().getTranslation("yes_caps", "YES"))

        // The dialog is dismissed first, so the listener runs after dismissal has started and may
        // show other UI.
        btnYes.setOnClickListener { v: View? ->
            dismiss()
            onDialogAction!!.onYes()
        }

        btnNo.setOnClickListener { v: View? ->
            dismiss()
            onDialogAction!!.onBack()
        }
    }

    /**
     * Implemented by the host activity or the parent fragment: onYes follows the confirm button
     * and onBack follows the no button.
     */
    interface OnDialogAction {
        fun onYes()

        fun onBack()
    }

    companion object {
        /**
         * Sets no arguments bundle, so the dialog's texts depend only on SessionStore.
         */
        fun newInstance(): ConfirmConceptSelectionDialog {
            return ConfirmConceptSelectionDialog()
        }

        /** The yes button's click body, in the static form ConfirmConceptClickListener (kind 0) calls. */
        @JvmStatic
        fun onYesClicked(dialog: ConfirmConceptSelectionDialog, view: View?) {
            // This uses the same order as the button lambdas: dismiss, then notify. It throws an
            // Error if no listener was attached.
            dialog.dismiss()
            dialog.onDialogAction.onYes()
        }

        /** The no button's click body, in the static form ConfirmConceptClickListener (other kinds) calls. */
        @JvmStatic
        fun onBackClicked(dialog: ConfirmConceptSelectionDialog, view: View?) {
            dialog.dismiss()
            dialog.onDialogAction.onBack()
        }
    }
}
