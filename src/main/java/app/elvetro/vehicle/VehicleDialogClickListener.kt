package app.elvetro.vehicle

import android.view.View

/**
 * The colour sheet's Confirm button once a colour row is picked ([app.listeners2.ClickHandler] 3, kind 1):
 * the picked colour goes to the form that opened the sheet, then the sheet closes.
 */
class VehicleDialogClickListener(val dialog: VehicleColorDialog, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (kind == 1) {
            val color = dialog.selectedColor
            dialog.accountHelper?.onCarSelected(1, color?.id, color?.colorName, color)
            dialog.dismiss()
        }
    }
}
