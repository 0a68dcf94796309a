package com.zenmefen.elvetro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.plugin.ActionDispatcher
import app.pickers.CarMakerDialog
import app.pickers.ColorDialog
import com.ixravel.solosdk.api.models.objects.elvetro.CarColor
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar
import com.zenmefen.base.BaseActivity
import com.zenmefen.elvetro.adapter.CustomerCarAdapter
import com.zenmefen.elvetro.dialog.EditCarDialog
import com.zenmefen.utils.helper.SessionStore
import java.util.HashMap

/**
 * The curbside (elvetro) car screen of the navigation graph: the customer's saved cars (choose one
 * and confirm) and the form that adds a new car (maker, colour, plate, phone).
 * The field names follow their callers: selectedMaker holds the chosen colour hex, selectedColor a
 * custom maker name and selectedPlate the chosen maker's id (ElvetroDialogCallback sets them,
 * ElvetroClickListener submits them in this order as colour, maker name, maker id).
 */
class ElvetroFragment : Fragment(), ElvetroView {

    lateinit var presenter: ActionDispatcher
    lateinit var binding: FragmentElvetroBinding

    var cars: ArrayList<CustomerCar> = ArrayList()
    var adapter: CustomerCarAdapter? = null
    var carMakers: List<CarMaker> = emptyList()
    var carColors: List<CarColor> = emptyList()

    var editCarDialog: EditCarDialog? = null
    var pickerDialog: DialogFragment? = null
    var makerDialog: CarMakerDialog? = null
    var colorDialog: ColorDialog? = null

    var selectedMaker: String? = null
    var selectedColor: String? = null
    var selectedPlate: String? = null

    /** While true (the list is being edited), taps on a car don't change the selection. */
    var editing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentElvetroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = ActionDispatcher(this)
        // initView calls back setupViews, setupFonts and setupTranslations.
        presenter.initView()
        (activity as BaseActivity?)?.showLoadingDialog()
        presenter.fetchStores()
        presenter.setElvetroActive(false)
        presenter.setElvetroStatus(false)
    }

    override fun setupViews() {
        val selected = SessionStore.getInstance().elvetroCar?.id
        adapter = CustomerCarAdapter().also {
            it.fragment = this
            it.cars = cars
            it.context = requireContext()
            it.selectedCarId = selected
            it.editable = false
        }
        binding.carsList.layoutManager = LinearLayoutManager(requireContext())
        binding.carsList.adapter = adapter
        binding.colorLayout.setOnClickListener(ElvetroClickListener(this, 0))
        binding.makerLayout.setOnClickListener(ElvetroClickListener(this, 1))
        binding.submitButton.setOnClickListener(ElvetroClickListener(this, 2))
        binding.confirmButton.setOnClickListener(ElvetroClickListener(this, 3))
        // Confirm is enabled only while a car is chosen (ClickHandler kind 1 toggles it on taps).
        binding.confirmButton.isEnabled = !selected.isNullOrEmpty()
        updateConfirmButton()
    }

    override fun setupFonts() {}

    override fun setupTranslations() {}

    override fun setPresenter(presenter: Any?) {}

    override fun setCartExpiry() {}

    override fun logEvent(str: String?, param: HashMap<*, *>?, reason: String?, myStartTime: Double) {}

    fun showColorDialog() {
        colorDialog?.dismiss()
        val dialog = ColorDialog()
        dialog.colors = carColors.map { it.attributes.color }
        dialog.listener = ElvetroDialogCallback(this, 0)
        colorDialog = dialog
        dialog.show(childFragmentManager, ColorDialog::class.java.toString())
    }

    fun showMakerDialog() {
        makerDialog?.dismiss()
        val dialog = CarMakerDialog()
        dialog.carMakers = carMakers
        dialog.listener = ElvetroDialogCallback(this, 1)
        makerDialog = dialog
        dialog.show(childFragmentManager, CarMakerDialog::class.java.toString())
    }

    /** The new car can be submitted once a colour and a maker (listed or custom) are chosen. */
    fun updateConfirmButton() {
        binding.submitButton.isEnabled = selectedMaker != null && (selectedPlate != null || selectedColor != null)
    }

    /** Leaves the screen once the chosen car is stored in the session. */
    fun returnResultAndNavigateBack() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun onCarsFetched(response: List<CustomerCar>) {
        (activity as BaseActivity?)?.dismissDialogs()
        cars.clear()
        cars.addAll(response)
        adapter?.notifyDataSetChanged()
    }

    override fun onBrandsLoaded(response: List<CarMaker>?) {
        carMakers = response ?: emptyList()
    }

    override fun onColorsLoaded(response: List<CarColor>?) {
        carColors = response ?: emptyList()
    }

    override fun onCarFetched(response: CustomerCar?) {
        (activity as BaseActivity?)?.dismissDialogs()
        if (response != null) {
            cars.add(response)
            adapter?.selectedCarId = response.id
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onCarUpdated(car: CustomerCar?, carPosition: Int) {
        (activity as BaseActivity?)?.dismissDialogs()
        if (car != null && carPosition in cars.indices) {
            cars[carPosition] = car
            adapter?.notifyItemChanged(carPosition)
        }
    }

    override fun onCarDeleted(carPosition: Int) {
        (activity as BaseActivity?)?.dismissDialogs()
        if (carPosition in cars.indices) {
            val car = cars.removeAt(carPosition)
            adapter?.notifyDataSetChanged()
            // A deleted car that was the session's chosen car is forgotten.
            if (SessionStore.getInstance().elvetroCar?.id == car.id) {
                SessionStore.getInstance().elvetroCar = null
            }
        }
    }

    override fun showError(errorMessage: String?) {
        (activity as BaseActivity?)?.let {
            it.dismissDialogs()
            it.showAlertDialog("", errorMessage)
        }
    }
}
