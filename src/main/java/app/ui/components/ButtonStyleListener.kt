package app.ui.components

import android.content.DialogInterface
import androidx.core.content.ContextCompat
import app.util3.AppUtils.Companion.getThemeColorPrimary
import com.zenmefen.R
import com.zenmefen.base.BaseActivity
import com.zenmefen.cart.views.CartFragment
import com.zenmefen.utils.helper.SessionStore
import androidx.appcompat.app.AlertDialog

/**
 * Styles the positive button of a dialog once it is shown.
 * [mode] 0 and 1 expect [target] to be the dialog itself; any other mode expects a [CartFragment].
 */
class ButtonStyleListener(
    val target: Any,
    val activity: BaseActivity,
    val mode: Int
) : DialogInterface.OnShowListener {

    /**
     * Defaults to mode 0, so the dialog passed here is always cast back as an AlertDialog.
     */
    constructor(activity: BaseActivity, dialog: AlertDialog) : this(dialog, activity, 0)

    override fun onShow(dialogInterface: DialogInterface) {
        // A target that does not match the mode fails its cast with ClassCastException when the
        // dialog is shown.
        when (mode) {
            0 -> {
                val dialog = target as AlertDialog
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = false
                // The comparison ignores case, so "#ffffff" also gets black text. Any other
                // spelling of white takes the themed colour.
                if (!SessionStore.getInstance().colorMain.equals("#FFFFFF", ignoreCase = true)) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(activity.getThemeColorPrimary())
                } else {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.colorBlack))
                }
            }

            // Mode 1 applies exactly the same styling as mode 0.
            1 -> {
                val dialog = target as AlertDialog
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = false
                if (!SessionStore.getInstance().colorMain.equals("#FFFFFF", ignoreCase = true)) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(activity.getThemeColorPrimary())
                } else {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.colorBlack))
                }
            }

            else -> {
                val fragment = target as CartFragment
                // alertDialog must already be assigned when this runs, or !! throws. Cart dialogs
                // always get white text, whatever colorMain holds.
                fragment.alertDialog!!.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = false
                fragment.alertDialog!!.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(activity, R.color.white))
            }
        }
    }
}
