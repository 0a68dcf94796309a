/*
 * Styles an AlertDialog's positive button when the dialog is shown. It turns off all-caps, then
 * sets the text to the app primary color, unless the session's main color is white, in which case
 * a fixed primary_text color is used. The buttons are read in onShow, after the dialog has built
 * them. The type field picks which of three near-identical paths runs.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zenmefen.utils.R
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import androidx.appcompat.app.AlertDialog

class ButtonColorListener(
    val dialog: AlertDialog,
    val context: Context,
    val type: Int
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        // Types 0 and 1 run the same steps with the given context. Any other type casts the
        // context to an activity and reads primary_text from a different R class.
        when (type) {
            0 -> {
                // colorMain is read on each show, so a change made in SessionStore between shows
                // is picked up.
                val primaryColor = SessionStore.getInstance().colorMain

                dialog.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = false

                // For example, "#FFFFFF" and "#ffffff" both count as white, but "#FFF" does not
                // and gets the primary color.
                val isWhite = primaryColor.equals("#FFFFFF", ignoreCase = true)
                if (!isWhite) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(AppHelper.getPrimaryColor(context))
                } else {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(context, R.color.primary_text))
                }
            }

            1 -> {
                val primaryColor = SessionStore.getInstance().colorMain

                dialog.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = false

                val isWhite = primaryColor.equals("#FFFFFF", ignoreCase = true)
                if (!isWhite) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(AppHelper.getPrimaryColor(context))
                } else {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.primary_text))
                }
            }

            else -> {
                // This throws ClassCastException if the context is not a FragmentActivity.
                val activity = context as FragmentActivity

                dialog.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = false

                // The check ignores case, so "#ffffff" also counts as white. It also takes
                // primary_text from commonstyles rather than utils.
                if (!SessionStore.getInstance().getColorMain().equals("#FFFFFF", ignoreCase = true)) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(AppHelper.getPrimaryColor(activity))
                } else {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(activity, com.zenmefen.commonstyles.R.color.primary_text))
                }
            }
        }
    }
}
