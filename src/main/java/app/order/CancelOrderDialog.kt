/*
 * Builds the cancel-order confirmation dialog. onAttach picks the object that will act on the
 * user's choice, and onCreateView inflates the layout and refuses to return unless every required
 * child view exists. onStart sizes and styles the window, and onViewCreated fills in the texts and
 * wires the two buttons to CancelOrderClickListener. The listener stays set from attach until
 * onDestroy, and the click handlers can use it only within that span.
 */
package app.order

import android.app.Dialog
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
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import views.ViewUtils
import com.google.android.material.card.MaterialCardView
import com.zenmefen.R
import com.zenmefen.utils.helper.SessionStore

class CancelOrderDialog : DialogFragment() {
    /**
     * Set in onAttach and cleared in onDestroy; the click handlers throw an Error when it is null.
     */
    var listener: CancelOrderAction? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host activity that implements CancelOrderAction takes priority over a parent fragment
        // that does; when neither implements it, the listener stays null.
        listener = when {
            context is CancelOrderAction -> {
                context
            }

            // A parent fragment exists when the dialog is shown through a fragment's
            // childFragmentManager, as OrderFragmentClickListener does.
            parentFragment is CancelOrderAction -> {
                (parentFragment as CancelOrderAction?)!!
            }

            else -> {
                null
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The title feature has to be requested before the dialog's content view is set, so this
        // comes ahead of any view work.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.h_order_cancel_dialog, container, false)
        // Every view the dialog relies on must be present in the inflated layout
        var missingId = R.id.tvGoBack
        if (ViewUtils.findChildViewById<TextView>(R.id.tvGoBack, view) != null) {
            missingId = R.id.tvCancel
            if (ViewUtils.findChildViewById<TextView>(R.id.tvCancel, view) != null) {
                missingId = 2131362213
                if (ViewUtils.findChildViewById<MaterialCardView>(2131362213, view) != null) {
                    missingId = 2131362290
                    if (ViewUtils.findChildViewById<Guideline>(2131362290, view) != null) {
                        // The root is cast to ConstraintLayout only after the first four checks
                        // pass; a root of another type throws ClassCastException here instead of
                        // the missing-view error.
                        val layout = view as ConstraintLayout
                        missingId = 2131362470
                        if (ViewUtils.findChildViewById<ConstraintLayout>(2131362470, view) != null) {
                            missingId = R.id.tvMessage
                            if (ViewUtils.findChildViewById<TextView>(R.id.tvMessage, view) != null) {
                                missingId = R.id.titleTextView
                                if (ViewUtils.findChildViewById<TextView>(R.id.titleTextView, view) != null) {
                                    // Returned only when all seven lookups succeed.
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        listener = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null) {
            // The window spans the full screen width and is only as tall as its content.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            val typedValue = TypedValue()
            // The status bar colour set next takes effect only while the window draws the system
            // bar backgrounds, so the flag is added first.
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog.window!!.statusBarColor = typedValue.data
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These forced unwraps cannot fail once onCreateView has checked the same IDs.
        val tvYesCancel = view.findViewById<TextView>(R.id.tvCancel)!!
        val tvGoBack = view.findViewById<TextView>(R.id.tvGoBack)!!
        val titleTextView = view.findViewById<TextView>(R.id.titleTextView)!!
        val messageTextView = view.findViewById<TextView>(R.id.tvMessage)!!

        // Each text is looked up by key, with an English default passed alongside.
        titleTextView.text = SessionStore.getInstance().translateOrDefault("cancel_order", "CANCEL ORDER")
        messageTextView.text = SessionStore.getInstance().translateOrDefault("are_you_sure_you_want_to_cancel", "Are you sure you want to cancel this order? This can't be undone.")
        tvGoBack.text = SessionStore.getInstance().translateOrDefault("back", "Back")
        tvYesCancel.text = SessionStore.getInstance().translateOrDefault("yes_cancel", "Yes, cancel")

        // Action 0 confirms the cancellation and action 1 only goes back; both listeners hold this
        // dialog so they can dismiss it and reach its listener.
        tvYesCancel.setOnClickListener(CancelOrderClickListener(this,  0))
        tvGoBack.setOnClickListener(CancelOrderClickListener(this, 1))
    }

}
