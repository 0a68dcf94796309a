/*
 * Shows a full-screen form where the customer adds or edits a vehicle by entering a plate number
 * and picking a colour and a maker. Edit mode is chosen when the view is created, based on whether
 * CustomerCar is set, and in that mode the form is pre-filled from that car. The colour and brand
 * sheets return their choices through onCarSelected, which stores each choice, redraws the colour
 * card or maker image, and updates the save button's alpha. saveVehicle either sends a partial
 * JSON update for the existing car or submits a new car. The presenter then answers through
 * onCarFetched, onCarUpdated or showError, and each of these closes the loading dialog.
 */
package app.elvetro.vehicle

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import ordertype.binding.ElvetroColorBaseBinding
import app.callback2.MultiCallback
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.zenmefen.base.BaseActivity
import com.zenmefen.elvetro.ElvetroView
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.elvetro.CarColor
import com.ixravel.solosdk.api.models.objects.elvetro.CarColorAttributes
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker
import com.ixravel.solosdk.api.models.objects.elvetro.CarMakerAttributes
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar
import app.listeners2.ClickHandler
import app.orders.ui.ImageLoadListener
import app.feedback.listeners.FeedbackEditorActionListener
import app.client.plugin.ActionDispatcher
import app.util.GeneralUtils
import payment.ui.PhoneTextWatcher
import java.util.Locale

/**
 * Add/edit screen for the customer's elvetro vehicle. Presenter results arrive through the
 * ElvetroView callbacks. Edit mode is chosen by whether CustomerCar is set before the view is
 * created.
 */
class AddElvetroVehicleDialog : DialogFragment(), ElvetroView {

    lateinit var binding: ElvetroColorBaseBinding
    lateinit var elvetroPresenter: ActionDispatcher
    var enabled = false
    /**
     * Holds the current maker choice. An id of "0" marks a maker that was typed by hand or had no
     * stored id, rather than one picked from the list.
     */
    var selectedMaker: CarMaker? = null
    /**
     * Set only in onViewCreated. It decides the pre-fill, which request saveVehicle sends, and
     * whether onCarFetched replaces the session car.
     */
    var editMode = false
    var selectedColor: CarColor? = null
    /**
     * Receives finishElvetro() after the presenter reports a created or updated car. Nothing is
     * called when it is null.
     */
    var callback: MultiCallback? = null
    /**
     * Must be assigned before onViewCreated runs if the form should open in edit mode. Its id is
     * also the target of the update request.
     */
    var CustomerCar: CustomerCar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, 2132082701);
        // The binding is inflated here, before onCreateView, so onCreateView and every later
        // callback reuse the same view tree.
        binding = ElvetroColorBaseBinding.inflate(layoutInflater)
        // The presenter receives this dialog as its ElvetroView, so its results come back through
        // the overrides below.
        elvetroPresenter = ActionDispatcher(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog

        if (dialog != null) {
            // The window is stretched to full screen with a transparent background. ADJUST_PAN
            // pans the window instead of resizing it when the keyboard opens.
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

            val typedValue = TypedValue()
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog.window!!.statusBarColor = typedValue.data

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Edit mode is derived only here, so assigning CustomerCar after the view exists does not
        // change the mode.
        editMode = this.CustomerCar != null
        elvetroPresenter.initView()
        if (editMode) {
            if (CustomerCar != null) {
                binding.plateNumberField.setText(CustomerCar!!.attributes.plateNumber)
                // Places the cursor after the pre-filled plate text.
                binding.plateNumberField.setSelection(binding.plateNumberField.length())
                try {

                    // The car stores only flat maker fields, so a CarMaker is rebuilt from them. A
                    // null or empty maker id becomes "0", the same id that a hand-typed brand
                    // uses.
                    var selected = CarMaker()
                    val carMakerAttributes = CarMakerAttributes()
                    if (CustomerCar!!.attributes.carMakerId
                            .isNullOrEmpty()
                    ) selected.id = "0" else selected.id =
                        CustomerCar!!.attributes.carMakerId

                    carMakerAttributes.imageUri = CustomerCar!!.attributes.carMakerImageUri
                    carMakerAttributes.name = CustomerCar!!.attributes.carMakerName
                    selected.attributes = carMakerAttributes
                    selectedMaker = selected

                    // A CarColor is rebuilt from the car's colour code and name. Its label is the
                    // lowercased name, which showCarColor compares with "white". If colorName is
                    // null, this line throws and the catch only prints the error; selectedMaker
                    // stays assigned, but neither choice is shown.
                    val selectedColorX = CarColor()
                    val colorAttributes = CarColorAttributes()
                    colorAttributes.color = CustomerCar!!.attributes.color
                    colorAttributes.name = CustomerCar!!.attributes.colorName
                    colorAttributes.label = CustomerCar!!.attributes.colorName!!.lowercase(Locale.getDefault())
                    selectedColorX.attributes = colorAttributes

                    this.selectedColor = selectedColorX

                    showCarColor()
                    showCarMaker()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

        }
        // Runs in both modes, so a new form starts with a half-transparent save button.
        updateSaveButton()
    }

    override fun setupFonts() {
    }

    override fun setupViews() {
        //setup views
        binding.backButton.setOnClickListener(AddVehicleClickListener(this, 0))
        binding.chooseButton.setOnClickListener(AddVehicleClickListener(this, 1))
        binding.elvetroColorLayout.setOnClickListener(AddVehicleClickListener(this, 2))
        binding.topBarLayout.setOnClickListener(AddVehicleClickListener(this, 3))
        binding.plateNumberField.addTextChangedListener(PhoneTextWatcher(this, 10))
        binding.plateNumberField.setOnEditorActionListener(FeedbackEditorActionListener(binding, 7))


        binding.chooseButton.setOnClickListener(ClickHandler(4, binding, this))
    }

    fun saveVehicle() {
        // Nothing is sent unless the session has a customer. The keyboard is hidden and the
        // loading dialog shown only while the dialog is attached, and the activity must be a
        // BaseActivity. onCarFetched, onCarUpdated or showError later closes the loading dialog.
        if (SessionStore2.getInstance().hasCustomer()) {
            val customer = SessionStore2.getInstance().customer
            if (activity != null) {
                BaseActivity.hideKeyboard(activity as BaseActivity)
                (activity as BaseActivity).showLoadingDialog()
            }
            // These are the defaults for a new car when nothing was chosen: an empty colour, maker
            // id "0" and an empty maker name.
            var colorCode = ""
            if (selectedColor != null) {
                colorCode = selectedColor!!.attributes.color
            }
            var carMakerId = "0"
            var carMakerName = ""
            if (null != selectedMaker) {
                carMakerId = selectedMaker!!.id
                carMakerName = selectedMaker!!.attributes.name
            }

            if (editMode) {
                // Only the chosen fields go into the JSON. color is sent when a colour is set.
                // car-maker-id is sent as an integer when the id is not "0", so "12" becomes 12.
                // car-maker-name is sent when the name is not empty. plate-number is always sent,
                // untrimmed.
                val jsonObject = JsonObject()

                if (selectedColor != null) {
                    jsonObject.addProperty("color", selectedColor!!.attributes?.color)
                }

                if (selectedMaker != null) {
                    if (selectedMaker!!.id != "0") {
                        jsonObject.addProperty("car-maker-id", selectedMaker!!.id?.toInt())
                    }
                    if (!selectedMaker!!.attributes.name.isNullOrEmpty()) {
                        jsonObject.addProperty("car-maker-name", selectedMaker!!.attributes.name)
                    }
                }
                jsonObject.addProperty("plate-number", binding.plateNumberField.text.toString())
                elvetroPresenter.sendPostRequest(CustomerCar!!.id, jsonObject, -1)
            } else {
                // For a new car, the maker id is parsed to Int, the plate is trimmed, and every
                // plus sign is removed from the customer's mobile, so "+4912345" becomes
                // "4912345".
                elvetroPresenter.submitVehicle(
                    colorCode,
                    carMakerName,
                    carMakerId.toInt(),
                    binding.plateNumberField.text.toString().trim(),
                    customer.getAttributes().getMobile().toString().trim()
                        .replace(Regex("\\+"), "")
                )
            }
        }
    }

    override fun setupTranslations() {
        //setup translations
        GeneralUtils.setButtonTextWithArgs("save_and_continue", "Save & Continue", binding.chooseButton)
        // The binding (DataBinderMapperImpl, views in id order) holds the screen title (elvetroLabel) in
        // elvetroColorNameText and the colour row's name (elvetroColorName) in elvetroBrandText.
        GeneralUtils.setTextViewWithArgs(
            "add_your_elvetro_vehicle",
            "Add your elvetro vehicle",
            binding.elvetroColorNameText
        )
        GeneralUtils.setTextViewWithArgs("vehicle_color", "Vehicle Color", binding.elvetroBrandText)
        GeneralUtils.setTextViewWithArgs("vehicle_brand", "Vehicle Brand", binding.elvetroLabelText)
        GeneralUtils.setTextViewWithArgs("optional_label", "(Optional)", binding.optionalBrandText)
        GeneralUtils.setTextViewWithArgs("optional_label", "(Optional)", binding.selectedIdentifierText)
        // The plate label is built by joining two translations with a space: the label and the
        // optional marker.
        binding.optionalColorText.text =
            "${SessionStore.getInstance().translateOrDefault("license_plate_number", "License Plate Number")} ${
                SessionStore.getInstance().translateOrDefault("optional_label", "(Optional)")
            }"
        binding.plateNumberField.hint = SessionStore.getInstance().translateOrDefault("plate_number_hint", "e.g. KLK98898")

    }

    override fun onCarsFetched(cars: List<CustomerCar>?) {
    }

    override fun onColorsLoaded(colors: List<CarColor>?) {
    }

    override fun onBrandsLoaded(brands: List<CarMaker>?) {
    }

    /**
     * Closes the loading dialog that saveVehicle opened before handing control to callback.
     */
    override fun onCarFetched(car: CustomerCar?) {
        if (activity != null) {
            (activity as BaseActivity).dismissDialogs()
        }
        // Only a newly created car becomes the session's current elvetro car.
        if (!editMode) {
            SessionStore.getInstance().setElvetroCar(car)
        }
        if (callback != null) {
            callback!!.finishElvetro()
        }
    }

    override fun onCarDeleted(position: Int) {
    }

    override fun onCarUpdated(car: CustomerCar?, position: Int) {
        if (activity != null) {
            (activity as BaseActivity).dismissDialogs()
        }

        // The session's current car is replaced only when its id matches the returned car's id, so
        // editing any other car leaves the session car unchanged.
        val elvetroCar = SessionStore.getInstance().elvetroCar
        if(elvetroCar != null && elvetroCar.id == car?.id){
            SessionStore.getInstance().setElvetroCar(car)
        }
        if (callback != null) {
            callback!!.finishElvetro()
        }
    }

    /**
     * Shows the message in an alert with an empty title after closing the loading dialog. Nothing
     * happens while the dialog is detached.
     */
    override fun showError(message: String?) {
        if (activity != null) {
            (activity as BaseActivity).dismissDialogs()
            (activity as BaseActivity).showAlertDialog("", message)
        }
    }

    override fun setPresenter(presenter: Any?) {
    }

    fun dismissColorDialog() {
        try {
            // vehicleColorDialog is lateinit, so reading it before it is assigned throws; the
            // catch only prints that error.
            vehicleColorDialog!!.dismiss()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun dismissBrandDialog() {
        try {
            // Same as the colour sheet: an unassigned vehicleBrandDialog throws here, and the
            // error is only printed.
            vehicleBrandDialog!!.dismiss()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /** The plate text changed (PhoneTextWatcher kind 10): the save button follows the choices. */
    fun onInputChanged() = updateSaveButton()

    /**
     * Only the alpha changes here: 1.0 when both a maker and a colour are chosen, 0.5 otherwise.
     * The button's enabled state is not touched.
     */
    fun updateSaveButton() {
        if (selectedMaker != null && selectedColor != null) {
            binding.chooseButton.alpha = 1.0f
        } else {
            binding.chooseButton.alpha = 0.5f
        }
    }

    /**
     * A sheet opened by [AddVehicleClickListener] confirmed a choice (both sheets pass 1): a colour
     * ([VehicleColorDialog]) or a maker ([VehicleBrandDialog]; id "0" with the typed name for another brand)
     * becomes the form's choice and is shown. The sheet closes itself.
     */
    fun onCarSelected(type: Int, id: String?, name: String?, item: Any?) {
        // Dispatches on the item's runtime type alone. An item that is neither a CarColor nor a
        // CarMaker is ignored.
        when (item) {
            is CarColor -> {
                selectedColor = item
                showCarColor()
            }
            is CarMaker -> {
                selectedMaker = item
                showCarMaker()
            }
        }
    }

    lateinit var vehicleColorDialog: VehicleColorDialog
    lateinit var vehicleBrandDialog: VehicleBrandDialog
    fun showCarColor() {
        if (selectedColor != null) {
            val ellipseTwo = binding.elvetroEllipseTwoView
            val brandCard = binding.elvetroBrandCard
            // Choosing a colour hides the placeholder ellipse and shows the colour card.
            ellipseTwo.visibility = View.GONE
            brandCard.visibility = View.VISIBLE
            binding.elvetroBrandText.text = selectedColor!!.attributes.name
            // The label is compared in lowercase, so "White" matches too. White gets its outline
            // from a colour resource, and every other label gets a transparent stroke.
            if (selectedColor!!.attributes.label
                    .lowercase(Locale.getDefault()) != "white"
            ) {
                brandCard.strokeColor =
                    ellipseTwo.context.resources.getColor(android.R.color.transparent)
            } else {
                brandCard.strokeColor = ellipseTwo.context.resources.getColor(2131099757)
            }

            // Every "#" is stripped and one is added back, so "ff0000" and "#ff0000" both parse. A
            // code that is not a valid colour makes parseColor throw.
            brandCard.setCardBackgroundColor(
                Color.parseColor("#" + selectedColor!!.attributes.color.replace("#", ""))
            )
        }
        updateSaveButton()
    }

    fun showCarMaker() {
        if (selectedMaker != null) {
            binding.elvetroLabelText.text = selectedMaker!!.attributes.name
            // With a null or empty image URI, a fixed drawable is shown. Otherwise Glide loads the
            // URI with the memory cache, full disk caching and a cross-fade.
            if (selectedMaker!!.attributes.imageUri.isNullOrEmpty()) {
                binding.elvetroEllipseView.setImageResource(2131231553)

            } else {
                Glide.with(binding.elvetroEllipseView.context).load(selectedMaker!!.attributes.imageUri).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(ImageLoadListener(12))
                    .into(binding.elvetroEllipseView)

            }

        }
        updateSaveButton()
    }

    override fun logEvent(str: String?, param: HashMap<*, *>?, reason: String?, myStartTime: Double) {
    }

    override fun setCartExpiry() {
    }
}
