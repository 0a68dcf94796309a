package app.logout

import android.content.DialogInterface

/**
 * Simple click listener that dismisses the dialog.
 */
object DismissClickListener : DialogInterface.OnClickListener {
    /**
     * A stateless singleton serves any dialog. The pressed button is ignored.
     */
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }
}
