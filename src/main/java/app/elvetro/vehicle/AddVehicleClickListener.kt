package app.elvetro.vehicle

import android.view.View
import app.listeners2.ClickHandler

/**
 * Clicks of [AddElvetroVehicleDialog]'s form (its setupViews): 0 the back button closes the form, 1 the save
 * button saves as [ClickHandler] 4 does (setupViews then puts that handler on the button), 2 the colour row
 * opens the colour sheet and 3 the brand row the brand sheet. Each sheet starts from the form's current
 * choice and reports its confirmed choice back through [AddElvetroVehicleDialog.onCarSelected].
 */
class AddVehicleClickListener(val dialog: AddElvetroVehicleDialog, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> dialog.dismiss()
            1 -> ClickHandler(4, dialog.binding, dialog).onClick(view)
            2 -> {
                val sheet = VehicleColorDialog()
                sheet.selectedColor = dialog.selectedColor
                sheet.accountHelper = dialog
                dialog.vehicleColorDialog = sheet
                sheet.show(dialog.childFragmentManager, VehicleColorDialog::class.java.simpleName)
            }
            3 -> {
                val sheet = VehicleBrandDialog()
                sheet.selectedMaker = dialog.selectedMaker
                sheet.carMakerHelper = dialog
                dialog.vehicleBrandDialog = sheet
                sheet.show(dialog.childFragmentManager, VehicleBrandDialog::class.java.simpleName)
            }
        }
    }
}
