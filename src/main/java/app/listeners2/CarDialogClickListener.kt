/*
 * Opens a dialog for a tapped list row, and the integer type code picks which one. Code 0 opens a
 * car edit dialog and code 1 opens a car actions picker; both hang off the fragment held by a
 * CustomerCarAdapter. Any other code opens a remove-card dialog on the EditProfileActivity reached
 * through the AccountDeleteSavedCardsAdapter listener's host. Each branch stores the new dialog on
 * its host before showing it, so the host keeps a reference to the instance on screen.
 */
package app.listeners2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.pickers.CarActionsDialog
import cards.RemoveCardDialog
import com.zenmefen.account.adapters.AccountDeleteSavedCardsAdapter
import com.zenmefen.account.views.EditProfileActivity
import com.zenmefen.elvetro.CarSelection
import com.zenmefen.elvetro.adapter.CustomerCarAdapter
import com.zenmefen.elvetro.dialog.EditCarDialog
import com.ixravel.solosdk.api.models.objects.CustomerCard
import com.ixravel.solosdk.api.models.objects.elvetro.CarColor
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar
import presenters.NotificationsData

/**
 * The adapter and item must match the types that the chosen branch casts to. Otherwise the click
 * fails with a ClassCastException. The position is only forwarded to the CarSelection or
 * NotificationsData built on click.
 */
class CarDialogClickListener(
    val position: Int,
    val type: Int,
    val adapter: RecyclerView.Adapter<*>,
    val item: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.type) {
            0 -> {
                // Type 0 edits the tapped CustomerCar.
                val a1 = (adapter as CustomerCarAdapter).fragment
                val b = item as CustomerCar
                // The edit dialog is given an empty maker list, while its colours come from the
                // fragment's carColors.
                val list1 = emptyList<CarMaker>()
                @Suppress("UNCHECKED_CAST")
                val list = a1.carColors
                // The CarSelection bundles the fragment, car and row position, and the dialog uses
                // it as its carEditor.
                val c_: CarSelection = CarSelection(a1, b, position)
                val editCarDialog: EditCarDialog = EditCarDialog()
                editCarDialog.carEditor = c_
                editCarDialog.carMakers = list1
                editCarDialog.carColors = list
                editCarDialog.customerCar = b
                a1.editCarDialog = editCarDialog
                editCarDialog.isCancelable = true
                // The dialog is shown through the fragment's property, which was just set, on the
                // fragment's childFragmentManager. The tag is the class's toString text.
                a1.editCarDialog?.show(
                    a1.childFragmentManager,
                    EditCarDialog::class.java.toString()
                )
            }

            // Type 1 opens the per-car actions picker, and the same kind of CarSelection is its
            // listener.
            1 -> {
                val a1 = (adapter as CustomerCarAdapter).fragment
                val car: CustomerCar = item as CustomerCar
                val carSelection: CarSelection = CarSelection(a1, car, position)
                val pickerDialog = CarActionsDialog()
                pickerDialog.listener = carSelection
                a1.pickerDialog = pickerDialog
                pickerDialog.isCancelable = true
                a1.pickerDialog?.show(
                    a1.childFragmentManager,
                    CarActionsDialog::class.java.toString()
                )
            }

            else -> {
                // This branch handles every type other than 0 and 1, so its adapter must be an
                // AccountDeleteSavedCardsAdapter.
                val accountRemoveCardsView = (adapter as AccountDeleteSavedCardsAdapter).listener
                val customerCard = item as CustomerCard
                val editProfileActivity = accountRemoveCardsView.host as EditProfileActivity
                // Any dialog the activity already holds is dismissed before the reference is
                // replaced. This leaves only one tracked dialog.
                editProfileActivity.dialogHelper?.dismiss()
                val notificationsData = NotificationsData(editProfileActivity, customerCard, position)
                val dialogHelper = RemoveCardDialog()
                dialogHelper.listener = notificationsData
                editProfileActivity.dialogHelper = dialogHelper
                // Not cancelable, so back press and outside taps do not dismiss the remove-card
                // dialog.
                dialogHelper.isCancelable = false
                // Unlike the car branches, this dialog is shown on the activity's
                // supportFragmentManager.
                editProfileActivity.dialogHelper!!.show(
                    editProfileActivity.supportFragmentManager,
                    RemoveCardDialog::class.java.toString()
                )
            }
        }
    }
}
