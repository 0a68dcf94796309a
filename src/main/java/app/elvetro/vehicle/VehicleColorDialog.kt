/*
 * Shows a full-height bottom sheet of vehicle colours and passes the chosen colour back to an
 * AddElvetroVehicleDialog. The lifecycle matches the brand sheet: onCreate inflates the binding,
 * creates an ActionDispatcher and reads cached colours from SessionStore. setupViews installs an
 * empty adapter, marks any preselected colour and sets Confirm's state. onViewCreated loads the
 * rows, from the cache or through a presenter fetch that ends in onColorsLoaded. Confirm reports
 * the colour's id and name through accountHelper; the car, brand, error and logging callbacks do
 * nothing here.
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
import app.util.GeneralUtils
import com.zenmefen.utils.helper.ScreenUtils
import com.zenmefen.account.AccountCarPicker
import com.zenmefen.elvetro.ElvetroView
import com.zenmefen.ordertype.R
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.elvetro.CarColor
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar
import ordertype.binding.VehicleColorBinding

class VehicleColorDialog : BottomSheetDialogFragment(), ElvetroView {

    lateinit var binding: VehicleColorBinding
    private lateinit var elvetroPresenter: ActionDispatcher
    lateinit var elvetroVehicleAdapter: MultiViewAdapter
    /**
     * Starts empty and is replaced by SessionStore's colour list in onCreate and onColorsLoaded.
     */
    private var colors = arrayListOf<CarColor?>()
    /**
     * Set before showing to preselect a colour; setupViews then enables Confirm and gives its id
     * to the adapter as the selection.
     */
    var selectedColor: CarColor? = null
    /**
     * Receives the chosen colour when Confirm is tapped; if it is null, Confirm only dismisses.
     */
    var accountHelper: AddElvetroVehicleDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2132082700)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.vehicle_color_dialog, null, false)
        if (dialog != null)
            dialog?.window?.decorView?.layoutDirection = if (DynamicHolder.getInstance().isArabic) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR

        elvetroPresenter = ActionDispatcher(this)
        elvetroPresenter.initView()
        // If nothing is cached, onViewCreated asks the presenter to fetch colours instead.
        colors = SessionStore.getInstance().vehicleColors

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = false
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentView = requireView().parent as View
        parentView.backgroundTintMode = PorterDuff.Mode.CLEAR
        parentView.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parentView.setBackgroundColor(Color.TRANSPARENT)
        parentView.elevation = 0f
        binding.frameLayout.layoutParams.height = ScreenUtils.getScreenHeight(requireActivity())
        // onColorsLoaded writes to the lateinit adapter, so setupViews must already have created
        // it when this runs.
        if (colors.isEmpty())
            elvetroPresenter.getVehicleColors(true)
        else
            onColorsLoaded(colors)
    }


    override fun setPresenter(presenter: Any?) {
        elvetroPresenter = presenter as ActionDispatcher
    }

    override fun setupViews() {
        binding.back.setOnClickListener { dismiss() }
        // Confirm starts dimmed with no listener, which keeps it disabled until a colour is
        // chosen.
        binding.continueButton.apply {
            alpha = 0.5f
            setOnClickListener(null)
        }

        val color = selectedColor
        // With a preselected colour, Confirm is enabled right away and colorId becomes that
        // colour's id; otherwise colorId is an empty string.
        val colorId = if (color != null) {
            binding.continueButton.apply {
                alpha = 1f
                setOnClickListener {
                    // The listener reads selectedColor when it is tapped rather than the local
                    // copy, so a colour picked later in the list is the one reported.
                    accountHelper?.onCarSelected(1, selectedColor?.id, selectedColor?.colorName, selectedColor)
                    dismiss()
                }
            }
            color.id
        } else {
            ""
        }

        // Starts empty; rows arrive through onColorsLoaded. A row click (ClickHandler 3, which reads this
        // sheet from the adapter's extra) picks the colour and arms Confirm.
        elvetroVehicleAdapter = MultiViewAdapter(ArrayList(), AccountCarPicker(this, 16), 5)
        // Marks the preselected colour's row in the list by its id.
        elvetroVehicleAdapter.selection = colorId
        binding.vehicleColorList.adapter = elvetroVehicleAdapter
    }

    override fun setupTranslations() {
        GeneralUtils.setTextViewWithArgs("vehicle_color", "Vehicle Color", binding.title)
        GeneralUtils.setButtonTextWithArgs("confirm_label", "Confirm", binding.continueButton)
    }

    override fun setupFonts() {

    }

    override fun onBrandsLoaded(makers: List<CarMaker?>?) {
    }

    /**
     * The carColors argument is ignored: the list is reread from SessionStore, copied into the
     * adapter's items, and every row is redrawn.
     */
    override fun onColorsLoaded(carColors: MutableList<CarColor?>?) {
        colors.clear()
        colors = SessionStore.getInstance().vehicleColors
        elvetroVehicleAdapter.run {
            val newItems = ArrayList(colors)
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

    override fun logEvent(str: String?, param: HashMap<*, *>?, reason: String?, myStartTime: Double) {
    }

    override fun setCartExpiry() {
    }
}
