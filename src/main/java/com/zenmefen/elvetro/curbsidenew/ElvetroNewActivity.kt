/*
 * Lists the customer's elvetro vehicles and lets the user add or delete them. onCreate creates the
 * ActionDispatcher with this activity as its view, shows the loading dialog and starts the fetch.
 * Results come back through the ElvetroView callbacks, which close dialogs and then refill the
 * adapter or switch to the empty state. The "fromProfile" intent extra changes the screen title,
 * whether an empty list opens the add dialog on its own, and whether the car stored in the session
 * is preselected.
 */
package com.zenmefen.elvetro.curbsidenew

import android.os.Bundle
import android.view.View
import adapter.CurbsideVehicleAdapter
import address.AddAddressFragment
import ordertype.binding.ElvetroListBaseBinding
import app.callback2.MultiCallback
import com.zenmefen.account.AccountCarPicker
import com.zenmefen.base.BaseActivity
import com.zenmefen.elvetro.ElvetroView
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.elvetro.CarColor
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar
import handlers.CurbsideClickHandler
import app.client.plugin.ActionDispatcher
import app.util.GeneralUtils
import app.elvetro.vehicle.AddElvetroVehicleDialog

class ElvetroNewActivity : BaseActivity(), ElvetroView {
    /**
     * Assigned in onCreate; setPresenter ignores its argument, so this field is the only presenter
     * the screen uses.
     */
    lateinit var elvetroPresenter: ActionDispatcher

    /**
     * These view callbacks are left empty; the screen only reacts to the car list, deletions and
     * errors.
     */
    override fun onBrandsLoaded(brands: List<CarMaker>?) {}
    override fun onCarFetched(car: CustomerCar?) {}

    override fun onCarsFetched(cars: List<CustomerCar>) {
        //Dismiss Dialogs
        dismissDialogs()

        //check number of cars fetched
        if (cars.isEmpty()) {

            //show empty state layout
            binding.emptyStateLayout.visibility = View.VISIBLE

            // A missing extra counts as false, so the add dialog opens automatically unless the
            // screen was opened from the profile.
            val fromProfile = intent.getBooleanExtra("fromProfile", false)
            if (!fromProfile) {
                //Show Add elvetro dialog
                showAddElvetroDialog(true, null)
            }
        } else {
            //hide empty state layout
            binding.emptyStateLayout.visibility = View.GONE

            //set cars list
            val cars = ArrayList(cars)
            // Clearing and then adding replaces the whole list, so a refetch never duplicates
            // rows.
            elvetroVehicleAdapter.items.clear()
            elvetroVehicleAdapter.items.addAll(cars)
            elvetroVehicleAdapter.notifyDataSetChanged()
        }
    }

    override fun onCarUpdated(car: CustomerCar?, adapterPosition: Int) {}


    override fun onColorsLoaded(colors: List<CarColor>?) {}

    /**
     * The loading dialog is closed before the alert, which has an empty title and the given
     * message.
     */
    override fun showError(message: String?) {
        //Dismiss Dialogs
        dismissDialogs()

        //Show Alert Dialog
        showAlertDialog("", message)
    }

    /** The loading dialog (showLoadingDialog) and any alert close. */
    fun hideLoading() = dismissDialogs()

    /**
     * Before the first show this property is uninitialised, so dismiss throws; the catch below
     * absorbs that and lets the first showAddElvetroDialog call proceed.
     */
    lateinit var addElvetroDialog: AddElvetroVehicleDialog
    fun dismissAddElvetroDialog() {
        try {
            addElvetroDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call replaces any open add dialog with a new one. car is null when adding, and isFirst
     * is passed on as the dialog's enabled flag.
     */
    fun showAddElvetroDialog(isFirst: Boolean, car: CustomerCar?) {
        //Dismissing current dialog
        dismissAddElvetroDialog()
        // The dialog reports its result through this MultiCallback bound to this activity.
        val callback: MultiCallback = MultiCallback(this, 9)
        addElvetroDialog = AddElvetroVehicleDialog()

        addElvetroDialog.callback = callback
        addElvetroDialog.CustomerCar = car
        addElvetroDialog.enabled = isFirst
        addElvetroDialog.show(
            supportFragmentManager,
            AddAddressFragment::class.java.simpleName
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * adapterPosition must be a valid index into the adapter items. The car is read before removal
     * so its id can be compared with the session car afterwards.
     */
    override fun onCarDeleted(adapterPosition: Int) {
        //Dismiss Dialogs
        dismissDialogs()

        //remove the car
        val car: CustomerCar = elvetroVehicleAdapter.items.get(adapterPosition)
        elvetroVehicleAdapter.items.removeAt(adapterPosition)
        elvetroVehicleAdapter.notifyDataSetChanged()

        // Deleting the last car, for example the single item at position 0, leaves size 0 and
        // shows the empty state, as onCarsFetched does for an empty list.
        if (elvetroVehicleAdapter.items.size == 0) {

            //show empty state layout
            binding.emptyStateLayout.visibility = View.VISIBLE

            val fromProfile = intent.getBooleanExtra("fromProfile", false)
            if (!fromProfile) {
                //Show Add elvetro dialog
                showAddElvetroDialog(true, null)
            }
        }

        //remove current elvetro car if deleted
        if (SessionStore.getInstance().elvetroCar != null && SessionStore.getInstance().elvetroCar?.id == car.id)
            // The session's chosen car is cleared only when it has the same id as the deleted car,
            // so a deleted vehicle does not stay selected.
            SessionStore.getInstance().elvetroCar = null
    }

    override fun setPresenter(presenter: Any?) {}

    lateinit var binding: ElvetroListBaseBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //binding initialization
        binding = ElvetroListBaseBinding.inflate(
            layoutInflater
        )
        // The binding is inflated and set as content before the presenter starts, because the view
        // callbacks write to binding.
        setContentView(binding.root)

        //Initializing Presenter
        elvetroPresenter = ActionDispatcher(this)
        elvetroPresenter.initView()

        //show loading dialog
        showLoadingDialog()
        // The loading dialog shown just before this call stays up until onCarsFetched or showError
        // calls dismissDialogs.
        elvetroPresenter.fetchStores()
        elvetroPresenter.setElvetroActive(false)
        elvetroPresenter.setElvetroStatus(false)
    }

    override fun setupFonts() {}
    /**
     * Besides the texts, this also attaches the continue button handler. Each string falls back to
     * the given English text when no translation is found.
     */
    override fun setupTranslations() {
        binding.continueButton.setOnClickListener(CurbsideClickHandler(this, 0))


        if (intent.getBooleanExtra(
                "fromProfile",
                false
            )
        )
            GeneralUtils.setTextViewWithArgs("elvetro_vehicles", "Elvetro Vehicles", binding.elvetroLabel)
        else
            GeneralUtils.setTextViewWithArgs("choose_your_elvetro_vehicle", "Choose your elvetro vehicle", binding.elvetroLabel)

        binding.emptyStateText.text = SessionStore.getInstance()
            .translateOrDefault("no_elvetro_vehicles", "No elvetro vehicles found.")
        binding.continueButton.text = SessionStore.getInstance()
            .translateOrDefault("add_new_vehicle", "Add New Vehicle")
    }

    lateinit var elvetroVehicleAdapter: CurbsideVehicleAdapter
    override fun setupViews() {
        // Stays empty, so no row is preselected, when no car is stored or the screen comes from
        // the profile; otherwise it holds the stored car's id.
        var selectedCarId = ""
        if (SessionStore.getInstance().elvetroCar != null && !intent.getBooleanExtra(
                "fromProfile",
                false
            )
        )
            selectedCarId = SessionStore.getInstance().elvetroCar?.id ?: ""

        // Handle toolbar back button clicks
        binding.backButton.setOnClickListener(CurbsideClickHandler(this, 1))

        //set customer cars' new adapter
        elvetroVehicleAdapter = CurbsideVehicleAdapter(
            ArrayList(),
            AccountCarPicker(this, 14),
            selectedCarId,
            intent.getBooleanExtra("fromProfile", false)
        )

        //set adapter to the list
        binding.elvetroList.adapter = elvetroVehicleAdapter
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
