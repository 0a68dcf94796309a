/*
 * Shows a full-height bottom sheet that lists vehicle makers and passes the chosen one back to an
 * AddElvetroVehicleDialog. onCreate inflates the binding, creates an ActionDispatcher for this
 * view and reads any makers cached in SessionStore. setupViews installs an empty MultiViewAdapter
 * and keeps Confirm disabled unless a maker was preselected. onViewCreated then fills the list,
 * from the cache or through a presenter fetch that ends in onBrandsLoaded. Once enabled, Confirm
 * reports selectedMaker and selectedName through carMakerHelper and closes the sheet; the car,
 * colour, error and logging callbacks do nothing here.
 */
package app.elvetro.vehicle

import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.client.plugin.ActionDispatcher
import app.list.adapter.MultiViewAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenmefen.account.AccountCarPicker
import app.util.GeneralUtils
import com.zenmefen.utils.helper.ScreenUtils
import com.zenmefen.elvetro.ElvetroView
import com.zenmefen.ordertype.R
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.elvetro.CarColor
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar
import ordertype.binding.VehicleBrandBinding

class VehicleBrandDialog : BottomSheetDialogFragment(), ElvetroView, AreaPickerDialog {

    private lateinit var binding: VehicleBrandBinding
    private lateinit var elvetroPresenter: ActionDispatcher
    lateinit var elvetroVehicleAdapter: MultiViewAdapter
    /**
     * Replaced by the SessionStore list in onCreate and onBrandsLoaded, so after that it refers to
     * the session's list.
     */
    private var brands = arrayListOf<CarMaker?>()
    /**
     * Set before the sheet is shown to preselect a maker; setupViews then enables Confirm and
     * passes its id to the adapter.
     */
    var selectedMaker: CarMaker? = null
    var selectedName = ""

    /** The brand typed for the "other" row so far; ClickHandler 2 starts CarBrandDialog's input with it. */
    val otherLabel: String
        get() = selectedName
    /**
     * Receives the pick when Confirm is tapped; if it is null, Confirm only dismisses.
     */
    var carMakerHelper: AddElvetroVehicleDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2132082700)
        // The binding is inflated here without a parent, and onCreateView only returns its root,
        // so the binding exists before the dispatcher below is created.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.vehicle_brand_dialog, null, false)
        if (dialog != null)
            dialog?.window?.decorView?.layoutDirection = if (DynamicHolder.getInstance().isArabic) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        elvetroPresenter = ActionDispatcher(this)
        elvetroPresenter.initView()
        // If the cache is empty, onViewCreated asks the presenter to fetch makers instead.
        brands = SessionStore.getInstance().vehicleBrands

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet opens fully expanded; with skipCollapsed false, dragging it down passes
        // through the collapsed state before hiding.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = false
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent is the sheet's container, so clearing its background, tint and elevation
        // leaves only the layout's own background visible.
        val parentView = requireView().parent as View
        parentView.backgroundTintMode = PorterDuff.Mode.CLEAR
        parentView.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parentView.setBackgroundColor(Color.TRANSPARENT)
        parentView.elevation = 0f
        // The frame takes the full screen height, so the expanded sheet covers the screen.
        binding.frameLayout.layoutParams.height = ScreenUtils.getScreenHeight(requireActivity())
        // onBrandsLoaded writes to elvetroVehicleAdapter, so setupViews must run before this
        // point, or reading the lateinit adapter throws.
        if (brands.isEmpty())
            elvetroPresenter.getVehicleBrands(true)
        else
            onBrandsLoaded(brands)
    }

    override fun setPresenter(presenter: Any?) {
        // The unchecked cast throws if presenter is null or is not an ActionDispatcher.
        elvetroPresenter = presenter as ActionDispatcher
    }

    override fun setupViews() {
        binding.back.setOnClickListener { dismiss() }
        // A dimmed button with no listener is how Confirm is shown as disabled until a maker is
        // chosen.
        binding.continueButton.apply {
            alpha = 0.5f
            setOnClickListener(null)
        }

        val brandId: String

        if (selectedMaker != null) {
            enableConfirm()
            // For example, a preselected maker with id "0" and attribute name "Custom" sets
            // selectedName to "Custom", and both values go into the adapter below.
            brandId = selectedMaker!!.id

            // a custom brand keeps the name entered for it
            if (brandId == "0")
                selectedName = selectedMaker!!.attributes.name
        } else {
            brandId = ""
        }

        // Starts empty; rows arrive through onBrandsLoaded. A row click (ClickHandler 2, which reads this
        // sheet from the adapter's extra) picks the maker and enables Confirm.
        elvetroVehicleAdapter = MultiViewAdapter(ArrayList(), AccountCarPicker(this, 15), brandId, selectedName)
        binding.vehicleBrandList.adapter = elvetroVehicleAdapter
    }

    /** A maker row was picked (ClickHandler 2): Confirm becomes usable. */
    fun updateConfirmState() = enableConfirm()

    /**
     * Restores full opacity and attaches the listener that passes selectedMaker's id, selectedName
     * and the maker itself to carMakerHelper, then dismisses.
     */
    fun enableConfirm() {
        binding.continueButton.apply {
            alpha = 1f
            setOnClickListener {
                carMakerHelper?.onCarSelected(1, selectedMaker?.id, selectedName, selectedMaker)
                dismiss()
            }
        }
    }

    override fun setupTranslations() {
        // Each call takes a translation key and the English text to use as a fallback.
        GeneralUtils.setTextViewWithArgs("vehicle_brand", "Vehicle Brand", binding.title)
        GeneralUtils.setButtonTextWithArgs("confirm_label", "Confirm", binding.continueButton)
    }

    override fun setupFonts() {

    }

    /**
     * The makers argument is ignored: the list is reread from SessionStore, copied into the
     * adapter's items, and every row is redrawn.
     */
    override fun onBrandsLoaded(makers: List<CarMaker?>) {
        brands.clear()
        brands = SessionStore.getInstance().vehicleBrands
        elvetroVehicleAdapter.run {
            val newItems = ArrayList(brands)
            items.clear()
            items.addAll(newItems as Collection<Any>)
            notifyDataSetChanged()
        }
    }

    override fun showError(error: String?) {

    }

    override fun onCarsFetched(carList: MutableList<CustomerCar?>?) {
    }

    override fun onCarDeleted(position: Int) {
    }

    override fun onCarUpdated(customerCar: CustomerCar?, position: Int) {
    }

    override fun onCarFetched(customerCar: CustomerCar?) {
    }

    override fun onColorsLoaded(carColors: MutableList<CarColor?>?) {
    }

    override fun logEvent(str: String?, param: HashMap<*, *>?, reason: String?, myStartTime: Double) {
    }

    override fun setCartExpiry() {
    }
}
