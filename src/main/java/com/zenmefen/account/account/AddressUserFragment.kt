/*
 * Shows the user's saved addresses in a list and acts as the view for an AddressPickerPresenter,
 * which it creates in onCreate. Once the binding is inflated, onViewCreated runs setupViews,
 * setupFonts and setupTranslations through the presenter's view, shows a loading dialog and asks
 * the presenter for the location. The showAddressLists, showError and showProgress callbacks each
 * close open dialogs before they update the adapter's list, the empty state or show an alert. When
 * a permission is granted for request code 1, AddNewAddressActivity is opened through a launcher
 * that is registered when the fragment is constructed.
 */
package com.zenmefen.account.account

import app.adapters.MultiTypeAdapter
import address.AddAddressFragment
import app.addresspicker.AddressPicker
import app.addresspicker.AddressPickerPresenter
import app.addresspicker.AddressPickerView
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import bindings.AddressUserBinding
import callbacks.ResultDispatcher
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.zenmefen.order.views.ordertype.addaddress.AddNewAddressActivity
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Address
import androidx.appcompat.app.AlertDialog
import app.logout.AddressClickListener
import app.logout.HiltAddressUserFragment
import app.util.GeneralUtils.setButtonTextWithArgs as btn
import app.util.GeneralUtils.setTextViewWithArgs as tv

class AddressUserFragment : HiltAddressUserFragment(), AddressPickerView {

    /**
     * Assigned in onCreateView. Any callback that touches the list or the empty state before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AddressUserBinding
    /**
     * Created in setupViews with an empty list. showAddressLists and showProgress cast its data to
     * ArrayList<Address>, so it must exist before either of them runs.
     */
    lateinit var adapter: MultiTypeAdapter
    var pendingHomeLabel: String = ""
    var pendingWorkLabel: String = ""
    var pendingOtherLabel: String = ""
    /**
     * Reading it before it is assigned throws, and dismissAddAddressDialogSafely catches that.
     */
    lateinit var addAddressDialog: AddAddressFragment
    var presenter: AddressPickerPresenter? = null
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. The contract is cast so that its results reach ResultDispatcher as
     * Any?.
     */
    val addressPickerLauncher =
        @Suppress("UNCHECKED_CAST")
        registerForActivityResult(ActivityResultContracts.StartActivityForResult() as ActivityResultContract<Intent, Any?>,
            ResultDispatcher(this, 1)
        )

    override fun showLoading() {
        dismissAddAddressDialogSafely()
    }

    fun dismissAddAddressDialogSafely() {
        // If the dialog was never assigned or dismiss fails, the exception is printed and
        // swallowed, so showLoading does not throw from here.
        try {
            addAddressDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showGeocodedAddress(place: Place?, address: android.location.Address?) {
    }

    override fun showPlace(place: Place?) {
    }

    override fun showPlaceAndAddress(place: Place?, address: Address?) {
    }

    override fun showAddress(address: Address?) {
    }

    override fun showAddressLists(
        homeAddresses: ArrayList<Address>,
        workAddresses: ArrayList<Address>,
        otherAddresses: ArrayList<Address>
    ) {
        dismissDialogs()
        binding.emptyState.isVisible = homeAddresses.size == 0
        // The list is copied before the clear, so if homeAddresses is the adapter's own list,
        // clearing it does not also empty the source. The empty state above depends on the home
        // list alone: an empty home list with three work addresses still shows it.
        val list = ArrayList(homeAddresses)
        val data = adapter.data as ArrayList<Address>
        data.clear()
        data.addAll(list)
        adapter.notifyDataSetChanged()
    }

    override fun setTabIndex(index: Int) {
    }

    override fun setSelectedIndex(index: Int) {
    }

    override fun showMessageRes(resId: Int) {
    }

    override fun setPageState(state: Int) {
    }

    override fun showSavedAddresses(data: ArrayList<Address>?) {
    }

    override fun showCurrentLocation(location: LatLng?) {
    }

    override fun showError(message: String?) {
        dismissDialogs()
        val context = requireContext()
        val text = message ?: ""
        val onOk: () -> Unit = {}
        // A null message becomes empty and returns here. Dialogs were already dismissed, so
        // nothing is left on screen.
        if (text.isEmpty()) {
            return
        }
        // the message may contain HTML markup
        val builder = AlertDialog.Builder(context)
        builder.setTitle("")
        // Flag 0 is the legacy mode, so tags such as <b> are rendered rather than shown as text.
        // Because the dialog is not cancelable, OK is the only way to close it, and its callback
        // does nothing more.
        builder.setMessage(HtmlCompat.fromHtml(text, 0))
        builder.setCancelable(false)
        builder.setPositiveButton(context.getString(android.R.string.ok), DialogInterface.OnClickListener { _, _ -> onOk() })
        builder.create().show()
    }

    override fun showProgress(position: Int) {
        dismissDialogs()
        (adapter.data as ArrayList<Address>).removeAt(position)
        adapter.notifyDataSetChanged()

        binding.emptyState.isVisible = (adapter.data as ArrayList<Address>).size == 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here with this fragment as its view, so it exists before onViewCreated uses it.
        presenter = AddressPickerPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddressUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<HiltAddressUserFragment>.onViewCreated(view, savedInstanceState)
        // Setup goes through the presenter's view, cast to AddressPickerView. If the presenter is
        // null, no setup runs and the adapter stays uninitialized.
        presenter?.let {
            (it.view as AddressPickerView).setupViews()
            (it.view as AddressPickerView).setupFonts()
            (it.view as AddressPickerView).setupTranslations()
        }

        // The loading dialog stays up until one of the callbacks calls dismissDialogs.
        showLoadingDialog()

        presenter?.requestLocation (
            false)

    }

    override fun setupViews() {

        binding.backButton.setOnClickListener(AddressClickListener(this, 0))
        binding.addNewAddressButton.setOnClickListener(AddressClickListener(this, 1))

        adapter = MultiTypeAdapter(0, ArrayList<Any?>(), this)
        binding.addressesList.adapter = adapter
    }

    override fun setupTranslations() {

        tv("addresses", "Addresses", binding.title)
        btn("add_new_address_label", "Add New Address", binding.addNewAddressButton)

        binding.emptyState.setTitle(SessionStore.getInstance().getTranslations("no_saved_addresses_found", "No saved addresses found."))

    }

    override fun setupFonts() {

    }

    override fun logEvent(
        param: String?,
        param2: HashMap<*, *>?,
        param3: String?,
        param4: Double
    ) {
    }

    override fun setPresenter(presenter: Any?) {

        // A null argument clears the presenter. Any other type than AddressPickerPresenter throws
        // ClassCastException.
        this.presenter = presenter as AddressPickerPresenter?
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, as from a cancelled request, does nothing. Only the first
        // permission's result is checked.
        if (grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 1) {
                    // Opens AddNewAddressActivity with the fromProfile extra set. Its result goes
                    // to the dispatcher registered on addressPickerLauncher.
                    val intent = Intent(activity, AddNewAddressActivity::class.java)
                    intent.putExtra("fromProfile", true)
                    addressPickerLauncher.launch(intent)
                }
            }
        }

    }


}
