/*
 * Drives the edit-profile form: a name field, a male/female choice and a birth date, all checked
 * against what the presenter holds. AccountPresenter is created in onCreate and asked to populate
 * the view in onViewCreated, after onCreateView has inflated the binding that every callback
 * writes to. Values come in through showAddress and showDate; the user changes them through
 * listeners attached in setupViews. Each field keeps a string (firstName, gender, birthDate) and a
 * changed flag. Every update ends in updateSaveButton, which reads them all to set the save
 * button's opacity. Most other LocationView callbacks are empty here.
 */
package com.zenmefen.account.account

import app.logout.HiltEditProfileFragment
import app.logout.SaveProfileClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.text.HtmlCompat
import bindings.EditProfileBinding
import app.callbacks.UiEventHandler
import com.zenmefen.account.AccountPresenter
import com.zenmefen.account.LocationView
import com.zenmefen.main.MainActivity
import com.zenmefen.profile.R
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import app.coroutines.ArgHolder
import androidx.appcompat.app.AlertDialog
import app.city.dialog.ActionClickListener
import app.city.dialog.TextChangeDispatcher
import app.feedback.listeners.DialogClickListener
import navigation.NavigationHelper
import strings.StringUtils
import encryption.EncryptionUtils
import app.util.GeneralUtils
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class EditProfileFragment : HiltEditProfileFragment(), LocationView {
    var presenter: AccountPresenter? = null
    /**
     * True only while the name input is non-empty and differs from presenter.customerName;
     * recomputed by updateNameState.
     */
    var nameChanged: Boolean = false
    var genderChanged: Boolean = false
    var birthDateChanged: Boolean = false
    /**
     * Assigned only in showAddress, not from typing. updateSaveButton needs it, gender and
     * birthDate all non-empty before any changed flag can make Save opaque.
     */
    var firstName = ""
    var gender = ""
    var birthDate = ""
    /**
     * Assigned in onCreateView. Any callback that reaches binding before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EditProfileBinding

    /**
     * Recomputes nameChanged from the current input text, then refreshes the save button. Example:
     * stored name "Ann Lee" and input "Ann" gives true; input "Ann Lee" gives false plus the error
     * background; empty input gives false with no error background.
     */
    fun updateNameState() {
        binding.nameInput.setBackgroundResource(2131230943)

        if (binding.nameInput.text.toString().isNotEmpty()) {
            nameChanged = true

            // A null presenter compares the input against "", so any non-empty input counts as
            // changed.
            if ((presenter?.customerName ?: "") == binding.nameInput.text.toString()) {
                nameChanged = false
                binding.nameInput.setBackgroundResource(R.drawable.rounded_edittext_bg_error)
            }
        } else {
            nameChanged = false
        }

        updateSaveButton()
    }

    // Save is shown fully opaque only when all fields are set and one of them differs from the stored profile.
    fun updateSaveButton() {
        // Example: firstName "Ann", gender "Female", birthDate "" gives alpha 0.5 whatever the
        // flags hold. Only the alpha is set; the click listener from setupViews stays attached
        // either way.
        if (firstName.isNotEmpty() && gender.isNotEmpty() && birthDate.isNotEmpty()) {
            if (genderChanged || birthDateChanged || nameChanged) {
                binding.saveButton.setAlpha(1f)
            } else {
                binding.saveButton.setAlpha(0.5f)
            }
        } else {
            binding.saveButton.setAlpha(0.5f)
        }
    }

    /**
     * Given a stored date string, stores and shows it and recomputes birthDateChanged. Given none,
     * it leaves the fields and the save button alone. In both cases it then hands the calendar to
     * a UiEventHandler.
     */
    override fun showDate(date: Date?, stringDate: String?) {
        val cal = Calendar.getInstance()
        if (stringDate.isNullOrEmpty()) {
            // Without a stored date the picker starts ten years back.
            cal.time = Date()
            cal.add(Calendar.YEAR,-10)
        } else {
            // A null date with a non-empty string keeps the calendar at the current time while the
            // text field still shows the string.
            if (date != null) {
                cal.time = date
            }
            birthDate = stringDate
            binding.birthDateInput.setText(stringDate)

            birthDateChanged = true

            // With a null presenter this compares against null, so birthDateChanged stays true.
            // Example: "01/02/1990" equal to birthDateText resets it to false.
            if (birthDate == presenter?.birthDateText) {
                birthDateChanged = false
            }

            updateSaveButton()
        }

        val currentActivity = activity
        if (currentActivity != null) {
            // The handler is invoked only when the fragment is attached to a MainActivity; any
            // other host, or none, skips it.
            val mainActivity = currentActivity as? MainActivity
            val datePickerHandler = UiEventHandler(1, cal, this)
            if (mainActivity != null) {
                datePickerHandler.invoke(mainActivity)
            }
        }
    }

    override fun logEvent(
        param: String?,
        param2: HashMap<*, *>?,
        param3: String?,
        param4: Double
    ) {

    }

    /**
     * Pushes the customer held in SessionStore2 to the analytics SDK's user manager (none before the SDK
     * has started), then shows a toast and navigates back. A NullPointerException from the customer
     * chain is only printed, and the toast and navigation are then skipped.
     */
    override fun refresh() {
        try {
            // The user update runs after dismissDialogs. Mobile is passed both first and last.
            dismissDialogs().also {

                EncryptionUtils.getUserManager(requireActivity())?.updateUser(
                    SessionStore2.getInstance().customer.attributes.mobile,
                    SessionStore2.getInstance().customer.attributes.firstName,
                    SessionStore2.getInstance().customer.attributes.lastName,
                    SessionStore2.getInstance().customer.attributes.email,
                    SessionStore2.getInstance().customer.attributes.mobile)

            }

            Toast.makeText(
                requireActivity(),
                SessionStore.getInstance().translateOrDefault("profile_updated","Profile Updated"),
                Toast.LENGTH_SHORT
            ).show()
            // Runs only if nothing above threw, so a failed customer lookup leaves the user on
            // this screen.
            NavigationHelper.navigateBack(this)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * These LocationView callbacks have nothing to do on this screen and are no-ops.
     */
    override fun showDeleteConfirmation() {

    }

    override fun setEditable(editable: Boolean) {

    }

    override fun setDeleteVisible(visible: Boolean) {

    }

    override fun showZipCode(zipCode: String?) {
        // A zip code reaching this view is shown as the alert message from showTitle.
        showTitle(zipCode)
    }

    override fun showStreet(street: String?) {

    }

    override fun showType(type: String?) {

    }

    /**
     * Open dialogs are dismissed even when the title is null or empty, and no alert follows in
     * that case. Otherwise the text is parsed as HTML with flag 0, the legacy mode. The alert
     * cannot be cancelled, so only its OK button closes it.
     */
    override fun showTitle(title: String?) {
        dismissDialogs()
        val context = requireContext()
        val title = title ?: ""
        val emptyClickListener = DialogClickListener(ArgHolder(7), 5)
        if (title.length == 0) {
            return
        }
        val builder = AlertDialog.Builder(context)
        builder.setTitle("")
        val spanned = HtmlCompat.fromHtml(title, 0)
        builder.setMessage(spanned)
        builder.setCancelable(false)
        builder.setPositiveButton(context.getString(android.R.string.ok), emptyClickListener)
        builder.create().show()
    }

    override fun showDistance(distance: Double?) {

    }

    /**
     * Fills the phone, name and gender fields from the customer data and recomputes the matching
     * changed flags. Null or empty values leave their fields as they were.
     */
    override fun showAddress(
        firstName: String?,
        lastName: String?,
        gender: String?,
        mobile: String?,
        email: String?
    ) {
        if (!mobile.isNullOrEmpty()) {
            // All "+" signs are stripped and one is prefixed. Example: "49123" and "+49+123" both
            // become "+49123".
            binding.phoneText.setText("+" + mobile.toString().replace("+", ""))
        }

        if (!firstName.isNullOrEmpty()) {


            this.firstName = StringUtils.concat(firstName, " ", lastName)

            // Example: firstName "Ann" with lastName null or "" gives "Ann", with no concatenated
            // suffix.
            if (lastName.isNullOrEmpty()) {
                this.firstName = firstName
            }

            binding.nameInput.setText(this.firstName)
            binding.nameInput.setBackgroundResource(R.drawable.rounded_edittext_bg)
            updateNameState()
        }

        if (gender != null) {
            // Values other than male or female, in any case, leave gender and the toggles
            // unchanged, yet updateGenderChanged still runs.
            selectGender(gender)
            updateGenderChanged()
        }
    }

    /**
     * Compares without regard to case. Example: "Male" against presenter gender "male" gives
     * false. A null presenter makes the comparison false, so the flag stays true.
     */
    fun updateGenderChanged() {
        genderChanged = true
        if (gender.equals(presenter?.gender, true)) {
            genderChanged = false
        }

        updateSaveButton()
    }

    override fun setDefault(isDefaultAddress: Boolean) {
    }

    override fun setupTranslations() {
        // Each label is set from a translation key with an English fallback. The hints use
        // translateOrDefault directly.
        GeneralUtils.setTextViewWithArgs("edit_profile", "Edit Profile", binding.titleText)
        GeneralUtils.setTextViewWithArgs("name_label", "Name", binding.nameLabel)
        binding.nameInput.setHint(SessionStore.getInstance().translateOrDefault("your_name","Your Name"))
        GeneralUtils.setTextViewWithArgs("male", "Male", binding.maleLabel)
        GeneralUtils.setTextViewWithArgs("female", "Female", binding.femaleLabel)
        GeneralUtils.setTextViewWithArgs("phone_number_new","Phone Number", binding.phoneLabel)
        GeneralUtils.setTextViewWithArgs("date_of_birth", "Date of Birth", binding.birthDateLabel)
        binding.birthDateInput.setHint(SessionStore.getInstance().translateOrDefault("select_your_date_of_birth","Select your date of birth"))
        GeneralUtils.setTextViewWithArgs("gender", "Gender", binding.genderLabel)
        GeneralUtils.setButtonTextWithArgs("save_changes", "Save Changes", binding.saveButton)
        GeneralUtils.setTextViewWithArgs("can_not_be_edited","Can not be edited.", binding.notEditableLabel)
    }

    override fun setPresenter(presenter: Any?) {
        // A non-null argument of any other type throws ClassCastException. Null is accepted and
        // clears the presenter.
        this.presenter = presenter as AccountPresenter?
    }

    override fun showSubtitle(subtitle: String?) {
    }

    override fun setupViews() {
        // All four views share one listener class; the integer picks which action it runs. The
        // birth date button and the name field get listeners that also receive the binding.
        binding.backButton.setOnClickListener(SaveProfileClickListener(this,(0)))
        binding.maleOption.setOnClickListener(SaveProfileClickListener(this,(1)))
        binding.femaleOption.setOnClickListener(SaveProfileClickListener(this,(2)))
        binding.saveButton.setOnClickListener(SaveProfileClickListener(this, (3)))
        binding.birthDateButton.setOnClickListener(ActionClickListener(8, binding, this))

        binding.nameInput.addTextChangedListener(
            TextChangeDispatcher(2,this, binding)
        )
    }

    /**
     * Closes the keyboard for the name field and drops its focus.
     */
    fun hideKeyboardAndFocus() {
        binding.nameInput.let {
            closeKeyboard(it)
            it.clearFocus()
        }
    }

    override fun setupFonts() {
    }

    /**
     * Stores the canonical spelling whatever the input case. Example: "FEMALE" sets gender
     * "Female" and swaps the check images and backgrounds. It does not recompute genderChanged, so
     * callers follow it with updateGenderChanged, as showAddress does.
     */
    fun selectGender(string: String) {
        if (string.equals("Male", true)) {
            gender = "Male"
            binding.maleOption.setBackgroundResource(R.drawable.rounded_edittext_bg)
            binding.femaleOption.setBackgroundResource(R.drawable.rounded_edittext_bg_not_selected)
            binding.maleCheck.setImageResource(R.drawable.right_check)
            binding.femaleCheck.setImageResource(R.drawable.uncheck)
        } else if (string.equals("Female", true)) {
            gender = "Female"
            binding.maleCheck.setImageResource(R.drawable.uncheck)
            binding.femaleCheck.setImageResource(R.drawable.right_check)
            binding.femaleOption.setBackgroundResource(R.drawable.rounded_edittext_bg)
            binding.maleOption.setBackgroundResource(R.drawable.rounded_edittext_bg_not_selected)
        }
    }

    override fun showLocations(locations: java.util.ArrayList<*>?) {
    }

    override fun hideProgress() {
    }

    /** The backend's error: the loading dialog closes and the message shows in the alert of [showTitle]. */
    override fun showMessage(message: String?) = showTitle(message)

    /** The profile was saved (the presenter stored the customer): [refresh] shows the toast and goes back. */
    override fun showEmptyState() = refresh()

    override fun dismiss() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any view exists. It first touches views through populateView in
        // onViewCreated.
        this.presenter = AccountPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = EditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after the binding exists, so the view callbacks this triggers can write to it.
        presenter?.populateView()
    }
}
