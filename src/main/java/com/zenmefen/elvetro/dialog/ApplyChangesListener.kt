/*
 * Handles the apply button of EditCarDialog. It writes the entered plate into the dialog's car and
 * closes the dialog, then shows loading. Finally it builds a JSON body of color, maker and plate
 * and hands it to the fragment's presenter with the selected car's id and list position.
 */
package com.zenmefen.elvetro.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.zenmefen.base.BaseActivity
import com.zenmefen.elvetro.CarSelection
import com.zenmefen.elvetro.ElvetroFragment
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar

class ApplyChangesListener(dialog_: EditCarDialog) : View.OnClickListener {
    @JvmField
    val dialog: EditCarDialog
    public override fun onClick(v: View) {
        // Whitespace-only input clears the plate to null, so it is left out of the body. Any other
        // text is stored untrimmed.
        if ((dialog.plateNumberText.getText().toString().trim().isEmpty())) {
            dialog.customerCar!!.attributes.plateNumber = null
        } else {
            dialog.customerCar!!.attributes.plateNumber = dialog.plateNumberText.getText().toString()
        }
        val parent: CarSelection = dialog.carEditor!!
        val car: CustomerCar = dialog.customerCar!!
        val cf: ElvetroFragment = parent.fragment
        cf.editCarDialog!!.dismiss()
        val activity: FragmentActivity? = cf.getActivity()
        if (activity != null) {
            // The host activity is cast to BaseActivity, and the cast throws for any other
            // activity type.
            val baseActivity: BaseActivity = activity as BaseActivity
            baseActivity.showLoadingDialog()
            BaseActivity.hideKeyboard(baseActivity)
        }
        val body: JsonObject = JsonObject()
        body.addProperty("color", car.attributes.color)
        // The maker id takes precedence over the maker name. Integer.parseInt throws on
        // non-numeric text.
        if ((car.attributes.carMakerId != null)) {
            body.addProperty("car-maker-id", Integer.parseInt(car.attributes.carMakerId))
        } else if ((car.attributes.carMakerName != null)) {
            body.addProperty("car-maker-name", car.attributes.carMakerName)
        }
        if ((car.attributes.plateNumber != null)) {
            body.addProperty("plate-number", car.attributes.plateNumber)
        }
        // The id sent comes from the CarSelection's car, not from customerCar.
        cf.presenter.sendPostRequest(parent.car.id, body, parent.position)
    }

    init {
        this.dialog = dialog_
    }
}
