/*
 * Handles the two buttons of CarBrandDialog: action 0 confirms a typed brand name, and any other
 * value cancels. A confirmed name becomes a CarMaker with id "0" on the VehicleBrandDialog that
 * opened the dialog. That maker is selected in the list's adapter, its name is written into the
 * list's last item, and the confirm button is enabled before the dialog closes.
 */
package app.elvetro.vehicle

import android.view.View
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker
import com.ixravel.solosdk.api.models.objects.elvetro.CarMakerAttributes

class DialogClickListener(val dialog: CarBrandDialog, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // A blank or whitespace-only name leaves the dialog open. The name that is stored
                // is the untrimmed text.
                if (dialog.binding.otherNameInput.text.toString()
                        .trim().length > 0
                ) {
                    val onAction = dialog.onAction as VehicleBrandDialog
                    onAction.selectedName = dialog.binding.otherNameInput.text.toString()
                    val carMakerAttributes = CarMakerAttributes()
                    carMakerAttributes.name = onAction.selectedName
                    var carMaker = CarMaker()
                    carMaker.id = "0"
                    carMaker.attributes = carMakerAttributes
                    onAction.selectedMaker = carMaker
                    val adapter = onAction.elvetroVehicleAdapter
                    adapter.selection = (carMaker.id)
                    adapter.notifyDataSetChanged()
                    // the custom brand entry is the last item of the list
                    (adapter.items[adapter.items.size - 1] as CarMaker).attributes.name = onAction.selectedName
                    adapter.notifyDataSetChanged()
                    onAction.enableConfirm()
                    dialog.dismiss()
                }

            }
            else -> {
                // reading onAction fails fast when no handler was attached
                dialog.onAction
                dialog.dismiss()
            }
        }
    }
}
