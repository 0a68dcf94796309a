/*
 * Handles clicks for many screens through one listener, and an integer type code picks among
 * twelve behaviours. The behaviours are colour pick, car selection toggle, brand and colour pick,
 * vehicle save, two order tracker actions, store tap, delivery address pick, maps directions,
 * snackbar action and contact form submit. The owner and item are untyped and cast per branch, so
 * whoever builds the listener must pair each code with matching objects. The selection branches
 * follow one order: store the choice on the host and adapter, call notifyDataSetChanged to redraw
 * the rows, then update the confirm control. The state they change lives on the host fragments or
 * dialogs and on the SessionStore singletons.
 */
package app.listeners2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.city.dialog.ActionClickListener
import app.elvetro.vehicle.AddElvetroVehicleDialog
import app.elvetro.vehicle.CarBrandDialog
import app.elvetro.vehicle.VehicleBrandDialog
import app.elvetro.vehicle.VehicleColorDialog
import app.elvetro.vehicle.VehicleDialogClickListener
import app.list.adapter.MultiViewAdapter as SingleSelectAdapter
import app.ordertracker.binding.OrderDetailsBinding
import app.util2.AppUtils
import ordertype.binding.ElvetroColorBaseBinding as AddVehicleDialogBinding
import ordertype.binding.DialogAddAddressBinding as ContactFormBinding
import com.zenmefen.account.AccountCarPicker
import com.zenmefen.base.BaseActivity
import com.zenmefen.elvetro.adapter.ColorListAdapter
import com.zenmefen.elvetro.adapter.CustomerCarAdapter
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment
import com.zenmefen.order.ordertrackernew.OrderNewTrackerFragment
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import com.ixravel.solosdk.api.models.objects.elvetro.CarColor
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar
import address.AddAddressFragment as ContactFormPresenter
import com.zenmefen.account.AccountCarPicker as DialogRef
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref

/** The name its callers import. */
typealias ClickHandler = ClickHandler1

/**
 * The type is fixed at construction and checked on every click. The owner and item are not checked
 * until that branch runs.
 */
class ClickHandler1(val type: Int, val owner: Any?, val item: Any?) : View.OnClickListener {

    // The position argument is accepted but not used by this listener.
    constructor(position: Int, type: Int, adapter: RecyclerView.Adapter<*>, item: Any?) : this(type, adapter, item)

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val adapter = owner as ColorListAdapter
                val value = item as String
                // Type 0 forwards the colour string through the adapter's listener chain.
                adapter.listener.listener.onColorSelected(value)
            }

            1 -> {
                val adapter = owner as CustomerCarAdapter
                val car = item as CustomerCar
                // Type 1 acts only when the adapter is not editable, the fragment is not editing
                // and the session has a customer. In every other case the tap is ignored.
                if (!adapter.editable) {
                    val elvetroFragment = adapter.fragment
                    val isSelected = car.id.equals(adapter.selectedCarId)
                    if (!elvetroFragment.editing && SessionStore2.getInstance().hasCustomer()) {
                        // This is a toggle. If car 7 is selected, tapping it again sets the id to
                        // "" and disables confirm. Tapping car 9 instead stores "9" and enables
                        // confirm.
                        if (isSelected) {
                            elvetroFragment.binding.confirmButton.isEnabled = false
                            elvetroFragment.adapter!!.selectedCarId = ""
                        } else {
                            elvetroFragment.binding.confirmButton.isEnabled = true
                            elvetroFragment.adapter!!.selectedCarId = car.id
                        }
                        // A full redraw refreshes both the old and the new highlighted rows.
                        elvetroFragment.adapter!!.notifyDataSetChanged()
                    }
                }
            }

            2 -> {
                val adapter = owner as SingleSelectAdapter
                val carMaker = item as CarMaker
                val vehicleBrandDialog = (adapter.extra as AccountCarPicker).owner as VehicleBrandDialog
                // A maker with id "0" opens the CarBrandDialog with the brand dialog's otherLabel
                // instead of being selected.
                if (carMaker.id == "0") {
                    val otherLabel = vehicleBrandDialog.otherLabel
                    val carBrandDialog = CarBrandDialog()
                    carBrandDialog.vehicleDialog = vehicleBrandDialog
                    carBrandDialog.otherLabel = otherLabel
                    carBrandDialog.show(
                        vehicleBrandDialog.requireActivity().supportFragmentManager,
                        CarBrandDialog::class.java.toString()
                    )
                } else {
                    vehicleBrandDialog.selectedMaker = carMaker
                    val vehicleAdapter = vehicleBrandDialog.elvetroVehicleAdapter
                    vehicleAdapter.selection = carMaker.id
                    vehicleAdapter.notifyDataSetChanged()
                    // The confirm state is updated only after the maker and the adapter selection
                    // are stored.
                    vehicleBrandDialog.updateConfirmState()
                }
            }

            3 -> {
                val adapter = owner as SingleSelectAdapter
                val carColor = item as CarColor
                // DialogRef is an import alias of AccountCarPicker, so this is the same cast as in
                // type 2.
                val colorDialog = (adapter.extra as DialogRef).owner as VehicleColorDialog
                colorDialog.selectedColor = carColor
                val vehicleAdapter = colorDialog.elvetroVehicleAdapter
                vehicleAdapter.selection = carColor.id
                vehicleAdapter.notifyDataSetChanged()
                val confirmButton = colorDialog.binding.continueButton
                // Full alpha and a new VehicleDialogClickListener with code 1 arm the continue
                // button. Each colour tap replaces that listener.
                confirmButton.alpha = 1.0f
                confirmButton.setOnClickListener(VehicleDialogClickListener(colorDialog, 1))
            }

            4 -> {
                val binding = owner as AddVehicleDialogBinding
                val addElvetroVehicleDialog = item as AddElvetroVehicleDialog
                // The choose button's alpha acts as its enabled flag. The vehicle is saved only at
                // exactly 1.0f, and any other alpha ignores the tap.
                if (binding.chooseButton.alpha == 1.0f) {
                    addElvetroVehicleDialog.saveVehicle()
                }
            }

            5 -> {
                val fragment = owner as OrderNewTrackerFragment
                val order = item as OrderDetails
                val activity = fragment.activity
                // The loading dialog appears only if the activity is a BaseActivity. The arrival
                // request is sent even when the activity is null.
                if (activity != null) {
                    (activity as? BaseActivity)?.showLoadingDialog()
                }
                fragment.presenter?.markCustomerArrived(order.id)
            }

            6 -> {
                val fragment = owner as OrderNewTrackerFragment
                val binding = item as OrderDetailsBinding
                // The flag flips on each tap, and the icon and the summary visibility change with
                // it.
                if (fragment.paymentDetailsHidden) {
                    binding.imageOpenAndClose.setImageResource(2131231528)
                    binding.paymentSummaryFrame.visibility = View.VISIBLE
                    fragment.paymentDetailsHidden = false
                } else {
                    fragment.paymentDetailsHidden = true
                    binding.imageOpenAndClose.setImageResource(2131231727)
                    binding.paymentSummaryFrame.visibility = View.GONE
                }
            }

            7 -> (owner as OrderNewTrackerFragment).onStoreClicked(item as Store)

            8 -> {
                val adapter = owner as SingleSelectAdapter
                val address = item as Address
                // Type 8 reaches the OrderTypeNewFragment through the adapter's AccountCarPicker
                // owner.
                val fragment = (adapter.extra as AccountCarPicker).owner as OrderTypeNewFragment
                val addressAdapter = fragment.deliveryAddressAdapter
                addressAdapter.selection = address.id
                addressAdapter.notifyDataSetChanged()
                // The order type is set to DELIVERY before the presenter receives the chosen
                // address.
                SessionStore.getInstance().setOrderType(OrderType.DELIVERY)
                fragment.orderPresenter.selectAddress(address)
            }

            9 -> {
                // The store is read from the ObjectRef at click time, so a store assigned after
                // the listener was built is still used.
                val objectRef = owner as Ref.ObjectRef<*>
                val fragment: Fragment = item as OrderTypeNewFragment
                val builder: Uri.Builder = Uri.Builder().scheme("https").authority("www.google.com")
                    .appendPath("maps").appendPath("dir").appendPath("").appendQueryParameter("api", "1")
                    .appendQueryParameter("travelmode", "driving")
                val lat = (objectRef.element as Store?)?.attributes?.lat
                val lng = (objectRef.element as Store?)?.attributes?.lng
                // The destination is "lat,lng", for example 40.1 and -3.2 give "40.1,-3.2". A null
                // store or attributes turns both parts into the text "null".
                val uri = builder.appendQueryParameter("destination", lat.toString() + "," + lng)
                // An origin is added only when location is available, and it is taken from the
                // order coordinates in SessionStore.
                if (AppUtils.isLocationAvailable()) {
                    uri.appendQueryParameter(
                        "origin",
                        SessionStore.getInstance().getOrderLatitude().toString() + "," +
                            SessionStore.getInstance().getOrderLongitude()
                    )
                }
                // If starting the VIEW intent throws, for example because no app can handle it,
                // the error is only printed.
                try {
                    val activity1: Activity? = fragment.activity
                    if (activity1 != null) {
                        activity1.startActivity(Intent("android.intent.action.VIEW", uri.build()))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            10 -> {
                // Type 10 runs the action first and then dismisses the snackbar that owns it.
                val popup = owner as Snackbar
                (item as ActionClickListener).onClick(view)
                // Snackbar's own action dismissal (DISMISS_EVENT_ACTION) is protected; dismiss() reports DISMISS_EVENT_MANUAL.
                popup.dismiss()
            }

            else -> {
                // The contact form is checked in order: empty phone first, then invalid phone.
                // Only a valid phone reaches onAddressResolved, together with the type, address,
                // name, phone and note.
                val form = owner as ContactFormBinding
                val presenter = item as ContactFormPresenter
                val string: String = form.phoneInput.text.toString()
                if (string.length == 0) {
                    // The callback is null-safe, so with no callback a failed check does nothing
                    // visible.
                    presenter.callback?.error(SessionStore.getInstance().translate("phone_number_required"))
                } else if (!AppUtils.isValidPhone(string)) {
                    presenter.callback?.error(SessionStore.getInstance().translate("phone_number_invalid"))
                } else {
                    presenter.callback?.onAddressResolved(
                        presenter.selectedType,
                        presenter.address, form.nameInput.text.toString(),
                        form.phoneInput.text.toString(), form.noteInput.text.toString()
                    )
                }
            }
        }
    }
}
