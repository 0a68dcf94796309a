package app.elvetro.vehicle

import android.os.Bundle
import android.view.View
import ordertype.binding.EnterCarBrandBaseBinding
import com.zenmefen.utils.helper.SessionStore
import app.ui.dialog.BaseBindingDialogFragment
import app.util.GeneralUtils

/**
 * Prompt for a brand name not in the list. onAction and otherText must be assigned before it is
 * shown, because both are lateinit.
 */
class CarBrandDialog : BaseBindingDialogFragment<EnterCarBrandBaseBinding>() {

    lateinit var onAction: AreaPickerDialog
    lateinit var otherText: String

    /** ClickHandler 2's name for [onAction]: the brand list that opened this dialog. */
    var vehicleDialog: AreaPickerDialog
        get() = onAction
        set(value) {
            onAction = value
        }

    /** ClickHandler 2's name for [otherText]: the brand name the input starts with. */
    var otherLabel: String
        get() = otherText
        set(value) {
            otherText = value
        }

    override fun getLayoutId(): Int {
        return 2131558564
    }

    override fun isTransparentBackground(): Boolean {
        return false
    }

    override fun isInsetDialog(): Boolean {
        return true
    }

    /**
     * Uses requireBinding() rather than the parameter. Reading otherText here throws if it was never
     * assigned.
     */
    override fun onBindingCreated(binding: EnterCarBrandBaseBinding) {
        requireBinding().confirmButton.setOnClickListener(DialogClickListener(this, 0))
        requireBinding().otherNameInput.setText(otherText)
        // Puts the cursor after the prefilled text.
        requireBinding().otherNameInput.setSelection(requireBinding().otherNameInput.length())
        requireBinding().cancelButton.setOnClickListener(DialogClickListener(this, 1))
        requireBinding().enterCarBrandLabel.text = SessionStore.getInstance().translateOrDefault("enter_car_brand_name", "Enter the name of your car brand.")
        requireBinding().confirmButton.text = SessionStore.getInstance().translateOrDefault("confirm_label", "Confirm")
        GeneralUtils.setButtonTextWithArgs("cancel_label", "Cancel", requireBinding().cancelButton)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.onBindingCreated(requireBinding())
    }

}
