package dialogs

import android.app.Activity
import android.content.DialogInterface

/**
 * Button of an alert that ends the screen's task. Kind 4 is the splash's rooted-device alert: the
 * app does not run on such a device, so "ok" closes it.
 */
class ActivityDialogListener(private val activity: Activity, private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finishAffinity()
    }
}
