/*
 * Shows a full-screen dialog for saving or editing a delivery address, with a map image, address
 * text, flat number, driver note, phone number and a Home, Work or Other label. Callers set
 * `address` (a geocoded point), `savedAddress` (an existing entry), `editMode` and `callback`
 * before the view is built, because `onViewCreated` reads them once to fill the form. When both
 * addresses are set, `savedAddress` is applied second, so its map, text and label win. The label
 * choice lives in `selectedType`, which `AddressTypeClickListener` toggles. Closing goes through
 * that listener, and saving goes through `ClickHandler` with this fragment and its binding.
 */
package address

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.listeners2.ClickHandler
import app.util.GeneralUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.gms.maps.model.LatLng
import com.zenmefen.ordertype.R
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import location.LocationUtils
import ordertype.binding.DialogAddAddressBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import views.ViewUtils

class AddAddressFragment : DialogFragment() {

    /**
     * Notified with `onClosed()` when the close button is pressed, just before the dialog is
     * dismissed. A null callback is skipped.
     */
    var callback: GeocodeCallback? = null
    /**
     * Geocoded point. When set, the map is centred on its latitude and longitude, and its first
     * address line and feature name fill the text views.
     */
    var address: Address? = null
    var savedAddress: com.ixravel.solosdk.api.models.objects.Address? = null
    /**
     * Empty means no label is selected. Otherwise it holds exactly "Work", "Home" or "Other", as
     * set by the label click listeners.
     */
    var selectedType: String = ""
    /**
     * True hides the change-location button and skips the default Home selection.
     */
    var editMode = false
    /**
     * Created in `onCreate`, so it exists before `onCreateView` returns its root and before any
     * listener touches it.
     */
    lateinit var binding: DialogAddAddressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated here without a parent, so the `inflater` and `container` passed to
        // `onCreateView` are never used.
        binding = DialogAddAddressBinding.inflate(layoutInflater)
        // Has to run before the dialog is created to take effect. `onCreate` precedes dialog
        // creation.
        setStyle(STYLE_NORMAL, R.style.TextViewTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sets the host activity's window, not the dialog's, so the keyboard does not resize or
        // pan the screen behind the dialog.
        requireActivity().getWindow()
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun onStart() {
        super.onStart()
        // `dialog` is null when the fragment is not shown as a dialog. In that case no window
        // settings are applied.
        val dialog = dialog
        if (dialog != null) {
            // Fills the screen over a transparent window background, so only the layout's own
            // background shows.
            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            val typedValue = TypedValue()
            // This flag is needed for the status bar colour set on the next line to be drawn by
            // the window.
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog.window!!.setStatusBarColor(typedValue.data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val concealed = binding.addressName
        val advert = binding.addressLine
        val mapImage = binding.mapImage
        val otherLabel = binding.otherLabel
        val workLabel = binding.workLabel
        val location = binding.driverNote
        val saveButton = binding.saveButton
        val flatNumber = binding.flatNumber
        val dialogChangeLocation = binding.editButton
        val homeLabel = binding.homeLabel
        // Each visible text comes from the session's translations by key, with the English text as
        // a fallback.
        binding.title.setText(
            SessionStore.getInstance().translateOrDefault("save_address_label", "Save Address")
        )
        saveButton.setText(
            SessionStore.getInstance().translateOrDefault("save_and_continue", "Save & Continue")
        )
        // Code 0 makes the listener notify `callback` and dismiss this dialog.
        binding.closeButton.setOnClickListener(AddressTypeClickListener(this, 0))
        GeneralUtils.setTextViewWithArgs("phone_number_label", "Phone number", binding.phoneNumberLabel)
        GeneralUtils.setTextViewWithArgs("flat_number_label", "Flat / Building / Villa number", binding.flatNumberLabel)
        binding.driverNoteLabel.setText(
            SessionStore.getInstance().translateOrDefault("note_for_the_driver", "Note for the driver")
        )

        location.hint = SessionStore.getInstance().translateOrDefault(
            "note_for_the_driver_hint",
            "e.g. Orange door on left, white coloured building, don’t ring the bell"
        )
        GeneralUtils.setTextViewWithArgs("add_label", "Add label", binding.addLabelTitle)
        GeneralUtils.setTextViewWithArgs("home", "Home", binding.homeText)
        GeneralUtils.setTextViewWithArgs("work", "Work", binding.workText)
        binding.otherText.setText(
            SessionStore.getInstance().translateOrDefault(
                "other", "Other"
            )
        )
        // Codes 1, 2 and 3 map to Work, Home and Other. Code 3 reaches the listener's default
        // branch.
        workLabel.setOnClickListener(AddressTypeClickListener(this, 1))
        homeLabel.setOnClickListener(AddressTypeClickListener(this, 2))
        otherLabel.setOnClickListener(AddressTypeClickListener(this, 3))
        val currentAddress = address
        if (currentAddress != null) {
            val activity = requireActivity()
            val latLng = LatLng(currentAddress.getLatitude(), currentAddress.getLongitude())
            // The static-maps key is read from resources and passed with the point to
            // `LocationUtils.getMapImage` as the image source.
            val mapKey = requireActivity().resources.getString(R.string.google_static_maps_key)
            ((Glide.with(activity).load(LocationUtils.getMapImage(latLng, mapKey))
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.loading_images) as RequestBuilder<*>)
                .diskCacheStrategy(DiskCacheStrategy.ALL) as RequestBuilder<*>).into(mapImage)
            // The full first address line goes to the address-line view, and the feature name goes
            // to the name view.
            advert.text = currentAddress.getAddressLine(0)
            concealed.text = currentAddress.getFeatureName()
        }
        // Outside edit mode `selectedType` starts empty, so this click selects Home. In edit mode
        // nothing is preselected, so the saved label's click below selects it.
        if (editMode) ViewUtils.hide(
            dialogChangeLocation
        ) else {
            homeLabel.performClick()
            ViewUtils.show(dialogChangeLocation)
        }
        // Runs after the `address` block, so a saved address replaces the map and text shown for a
        // geocoded one.
        val addressToEdit = savedAddress
        if (addressToEdit != null) {
            val activity = requireActivity()
            val latLng = LatLng(
                addressToEdit.getAttributes().getLat().toDouble(),
                addressToEdit.getAttributes().getLongt().toDouble()
            )
            val mapKey = requireActivity().resources.getString(R.string.google_static_maps_key)
            ((Glide.with(activity).load(LocationUtils.getMapImage(latLng, mapKey))
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.loading_images) as RequestBuilder<*>)
                .diskCacheStrategy(DiskCacheStrategy.ALL) as RequestBuilder<*>).into(mapImage)
            location.setText(addressToEdit.getAttributes().getInstructions())
            flatNumber.setText(addressToEdit.getAttributes().getLine2())
            // The flat number of a saved address is shown but locked, using the selected
            // background.
            flatNumber.setEnabled(false)
            flatNumber.setBackgroundResource(R.drawable.edit_text_selected_background)
            advert.text = addressToEdit.getAttributes().getLine1()
            concealed.text = addressToEdit.getAttributes().getLine1()

            var type: String? = addressToEdit.getAttributes().getLabel()
            // A missing label, an empty label, or the literal text "null" all fall back to the
            // translated Other text.
            if (type == null || type.isEmpty() || type.equals("null", ignoreCase = true)) {
                type = SessionStore.getInstance().translateOrDefault("other", "Other")
            }
            // Matching ignores case, so "HOME" selects Home. Any value other than home or work,
            // including the fallback, selects Other.
            if (type.equals("home", ignoreCase = true)) {
                homeLabel.performClick()
            } else if (type.equals("work", ignoreCase = true)) {
                workLabel.performClick()
            } else {
                otherLabel.performClick()
            }
        }
        dialogChangeLocation.setOnClickListener(company.tap.gosellapi.internal.activities.ClickActionListener(binding, 17))
        // The phone field is prefilled only when the session holds a customer. Otherwise it stays
        // as the layout defines it.
        if (SessionStore2.getInstance().hasCustomer()) {
            val telephone = binding.phoneNumber
            var customerPhone: String? =
                SessionStore2.getInstance().customer.getAttributes().getMobile()
            // A null mobile number becomes empty, so the length check below needs no null case.
            if (customerPhone == null) {
                customerPhone = ""
            }

            // When editing, the address's own phone number replaces the customer's
            val editedAddress = savedAddress
            if (editedAddress != null && editMode)
                // A saved address without a telephone keeps the customer's.
                customerPhone = editedAddress.getAttributes().getTelephone() ?: customerPhone

            telephone.setText(customerPhone)
            // Puts the cursor after the prefilled number. An empty field is left alone.
            if (customerPhone.length > 0)
                telephone.setSelection(telephone.length())
        }
        // Save is handled by `ClickHandler` with code 11, this binding and this fragment.
        saveButton.setOnClickListener(ClickHandler(11, binding, this))
    }
}
