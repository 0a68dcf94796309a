/*
 * A bottom-sheet dialog fragment base class that applies the stored app locale when it is created
 * and calls the initViews and bindListeners hooks once its view exists. showPromptAlertDialog
 * keeps at most one prompt in promptDialog: it dismisses any prompt still showing, then builds and
 * shows a new one. Button styling is handed to DialogButtonStyler through the show listener.
 */
package app.dialog

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.zenmefen.utils.helper.DynamicHolder

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AlertDialog.Builder

import java.util.Locale

open class AlertDialogFragment : BottomSheetDialogFragment() {

    @JvmField
    var promptDialog: AlertDialog? = null

    @JvmField
    var pendingDialog: AlertDialog? = null

    open fun initViews() {

    }

    open fun bindListeners() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale steps run only while attached to an activity; otherwise the default locale
        // and the resources are left unchanged.
        if (activity != null) {
            DynamicHolder.getInstance().applyLocale(activity)
            val locale = DynamicHolder.getInstance().locale
            // Locale.setDefault changes the default for the whole process, so any later
            // locale-dependent formatting is affected, not just this fragment.
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            activity?.resources?.updateConfiguration(config, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before bindListeners, so a bindListeners override can use views prepared
        // in initViews.
        initViews()
        bindListeners()
    }

    // The title argument is not shown; the dialog title is always left blank.
    fun showPromptAlertDialog(
        title: String,
        message: String,
        positiveButtonText: String,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonText: String,
        negativeListener: DialogInterface.OnClickListener?
    ) {

        // Errors from dismissing the old prompt are printed and swallowed, so a new prompt is
        // still built.
        try {
            if (promptDialog != null && promptDialog!!.isShowing()) {
                promptDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val fragmentActivity = getActivity()
        // With no activity, nothing is shown and promptDialog keeps its previous reference.
        if (fragmentActivity != null) {

            val builder = Builder(fragmentActivity)
            val params = builder
            // Back presses and outside taps cannot close the dialog, so only its buttons can.
            params.setCancelable(false)

            val displayTitle = ""
            // Set title for the AlertDialog
            builder.setTitle(displayTitle)
            params.setMessage(message)

            promptDialog = builder.create()

            if (promptDialog != null) {
                // An empty label skips that button. For example, negativeButtonText "" gives a
                // dialog with only a positive button.
                if (positiveButtonText != "") {
                    promptDialog!!.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText, positiveListener)
                }
                if (negativeButtonText != "") {
                    promptDialog!!.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText, negativeListener)
                }
                // The styler gets the same labels, so it only styles buttons that were actually
                // added above.
                promptDialog!!.setOnShowListener(DialogButtonStyler(positiveButtonText, promptDialog!!, fragmentActivity, negativeButtonText))
                promptDialog!!.show()
            }
        }
    }
}
