/*
 * Styles an AlertDialog's buttons when the dialog is shown. Each button with a non-empty label
 * loses all-caps. The positive button is colored from the session's main color and the negative
 * one gets the secondary text color. The labels must match the ones used to add the buttons,
 * because an empty label here skips that button.
 */
package app.dialog

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.zenmefen.commonstyles.R
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.AppHelper

// Styles the prompt dialog's buttons once it is shown.
class DialogButtonStyler(
    @JvmField val positiveButtonText: String,
    @JvmField val ButtonDialog: AlertDialog,
    @JvmField val activity: FragmentActivity,
    @JvmField val negativeButtonText: String
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        if (positiveButtonText != "") {
            ButtonDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false)
            var isPrimaryColorValid = false
            // The comparison ignores case, so "#ffffff" also counts as white and gives the
            // primary_text color. Any other value, such as "#0055AA", uses
            // AppHelper.getPrimaryColor.
            if (SessionStore.getInstance().colorMain.equals("#FFFFFF", ignoreCase = true)) {
                isPrimaryColorValid = false
            } else {
                isPrimaryColorValid = true
            }

            val colorText = if (isPrimaryColorValid) {
                AppHelper.getPrimaryColor(activity)
            } else {
                ContextCompat.getColor(activity, R.color.primary_text)
            }
            ButtonDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(colorText)
        }
        // The negative button's color is fixed and does not depend on the session color.
        if (negativeButtonText != "") {
            ButtonDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false)
            val color = ContextCompat.getColor(activity, R.color.secondary_text)
            ButtonDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color)
        }
    }
}
