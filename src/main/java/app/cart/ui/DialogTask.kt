/*
 * A Runnable that replaces any open dialogs with one alert showing the given message, with an
 * empty title. Mode 0 builds a cancelable AlertDialog locally, adding a translated ok button and a
 * show listener for button styling. Any other mode uses the activity's own showAlertDialog.
 */
package app.cart.ui

import androidx.appcompat.app.AlertDialog
import app.ui.components.ButtonStyleListener
import app.logout.DismissClickListener
import com.zenmefen.base.BaseActivity
import com.zenmefen.utils.helper.SessionStore

class DialogTask(private val activity: BaseActivity, private val message: String, private val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                try {
                    // Open dialogs are dismissed first, so the new alert is the only one left
                    // showing.
                    activity.dismissDialogs()
                    val builder = AlertDialog.Builder(activity)
                    builder.setCancelable(true)
                    builder.setTitle("")
                    builder.setMessage(message)
                    val okBtnDialog = builder.create()
                    // The button is attached after create() but before show(), so it is present
                    // when the dialog appears. DismissClickListener handles the press.
                    okBtnDialog.setButton(AlertDialog.BUTTON_POSITIVE, SessionStore.getInstance()
                            .translate("ok"), DismissClickListener)
                    val lovelyAlertViewBtnStyling = ButtonStyleListener(
                            okBtnDialog,
                            activity,
                            1)
                    // The listener runs when the dialog is shown, which is when its buttons exist
                    // as views.
                    okBtnDialog.setOnShowListener(lovelyAlertViewBtnStyling)
                    okBtnDialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // This branch has no try, so an exception here reaches whatever runs the task.
                activity.dismissDialogs()
                activity.showAlertDialog("", message)
            }
        }
    }
}
