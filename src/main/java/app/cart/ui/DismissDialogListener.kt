/*
 * Dialog click listener that dismisses the dialog whichever button was pressed; every kind behaves
 * the same. The companion keeps four shared instances, kinds 0 to 3, for reuse.
 */
package app.cart.ui

import android.content.DialogInterface

class DismissDialogListener(
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            2 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
    companion object {
        val dismissFirst: DismissDialogListener = DismissDialogListener(0)
        val dismissSecond: DismissDialogListener = DismissDialogListener(1)
        val dismissThird: DismissDialogListener = DismissDialogListener(2)
        val dismissFourth: DismissDialogListener = DismissDialogListener(3)
    }
}
