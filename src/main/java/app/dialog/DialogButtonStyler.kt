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
        // Empty text means the button was never added, so it is left unstyled.
        if (positiveButtonText != "") {
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
            ButtonDialog.getButton(-1).setAllCaps(false)
            var isPrimaryColorValid = false
            // When the main color is white in any letter case, the primary_text color is used
            // instead.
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
            ButtonDialog.getButton(-1).setTextColor(colorText)
        }
        if (negativeButtonText != "") {
            ButtonDialog.getButton(-2).setAllCaps(false)
            val color = ContextCompat.getColor(activity, R.color.secondary_text)
            ButtonDialog.getButton(-2).setTextColor(color)
        }
    }
}
