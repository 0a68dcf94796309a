/*
 * Runs the profile hub: a summary card with the customer's name and contact, and buttons for
 * editing, addresses, payment methods, vehicles, account deletion and logout. Each button is wired
 * to ProfileClickListener with its own integer. Logout sends a request whose answer goes through
 * AccountActionListener to the presenter. hideProgress performs the full local sign-out and leaves
 * the screen. dismiss only clears stored credentials and leaves. The activity-result launcher is
 * registered when the fragment is constructed, as the Activity Result API requires before the
 * fragment starts.
 */
package com.zenmefen.account.account

import app.logout.clearCredentialState
import app.logout.HiltProfileFragment
import app.logout.LogoutListener
import accountui.ProfileActions
import app.logout.ProfileClickListener
import app.logout.SplashResultCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContract
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import bindings.ProfileBinding
import com.zenmefen.account.AccountPresenter
import com.zenmefen.account.AccountActionListener
import app.api.SoloApi
import app.api2.CustomerService
import app.solo.RequestHeaders
import com.zenmefen.account.LocationView
import com.zenmefen.profile.R
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import app.coroutines.ArgHolder
import androidx.appcompat.app.AlertDialog
import app.feedback.listeners.DialogClickListener
import navigation.NavigationHelper
import com.facebook.login.LoginManager
import app.solo.SoloSession
import strings.StringUtils
import app.util.GeneralUtils
import java.util.Date
import java.util.HashMap

class ProfileFragment : HiltProfileFragment(),
    LocationView,
    ProfileActions,
    LogoutListener {
    var presenter: AccountPresenter? = null
    lateinit var binding: ProfileBinding
    /**
     * The unchecked cast widens the result type so SplashResultCallback can receive the
     * ActivityResult as Any?.
     */
    val editProfileLauncher =
        @Suppress("UNCHECKED_CAST")
        registerForActivityResult(ActivityResultContracts.StartActivityForResult() as ActivityResultContract<Intent, Any?>,
            SplashResultCallback()
        )

    override fun showDate(date: Date?, stringDate: String?) {

    }

    // Signs out and clears the locally stored session before leaving the screen.
    override fun hideProgress() {
        // Inside the block: Facebook logout, then asynchronous credential clearing, which is
        // skipped if the fragment has no activity. Then the cart, token, current order id and
        // customer are cleared. A null SoloSession skips only the token step. Navigation back
        // happens after all of these.
        dismissDialogs().also {
            LoginManager.getInstance().logOut()
            activity?.let { activity ->
                lifecycleScope.launch { clearCredentialState(activity, 0) }
            }
            SessionStore.getInstance().clearCart()
            SoloSession.getInstance()?.clearToken()
            SessionStore.getInstance().setCurrentOrderId(null)
            SessionStore2.getInstance().setCustomer(null)
        }
        NavigationHelper.navigateBack(this)
    }

    override fun showEmptyState() {

    }

    override fun showDistance(distance: Double?) {

    }

    override fun showZipCode(zipCode: String?) {

    }

    override fun showType(type: String?) {

    }

    /**
     * Same alert flow as the other screens. Dialogs are always dismissed; an empty or null title
     * shows nothing, and other text appears as non-cancelable HTML with an OK button.
     */
    override fun showTitle(title: String?) {
        dismissDialogs()
        val context = requireContext()
        val title = title ?: ""
        val emptyClickListener = DialogClickListener(ArgHolder(9), 5)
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

    override fun showSubtitle(subtitle: String?) {

    }

    override fun refresh() {

    }

    override fun showMessage(message: String?) {

    }

    override fun showLocations(locations: java.util.ArrayList<*>?) {

    }

    override fun logEvent(
        param: String?,
        param2: HashMap<*, *>?,
        param3: String?,
        param4: Double
    ) {

    }

    override fun showStreet(street: String?) {

    }

    /**
     * The logout dialog's confirmation: the logout request ProfileDeleteClickListener's kind 0 sends,
     * answered through AccountActionListener kind 0 to the presenter.
     */
    override fun logout() {
        showLoadingDialog()
        // With a null presenter the loading dialog has already opened and no request is sent.
        val accountPresenter = presenter ?: return
        val api = SoloApi.createAddressService()
        // The integer 0 given to AccountActionListener selects how the presenter handles the
        // logout response.
        api.enqueue((api.service as CustomerService).logout(RequestHeaders.instance.buildJsonHeaders()), AccountActionListener(accountPresenter, 0))
    }

    /**
     * Unlike hideProgress, this clears only the stored credential state, not the cart, token,
     * order or customer. It then closes dialogs and navigates back.
     */
    override fun dismiss() {
        activity?.let { activity ->
            lifecycleScope.launch { clearCredentialState(activity, 0) }
        }
        dismissDialogs()
        NavigationHelper.navigateBack(this)
    }

    override fun showDeleteConfirmation() {

    }

    override fun setEditable(editable: Boolean) {

    }

    override fun setDeleteVisible(visible: Boolean) {

    }

    override fun setupViews() {
        // Each button gets the same listener class with its own integer, from 0 for back through 6
        // for logout.
        binding.backButton.setOnClickListener(
            ProfileClickListener(
            this, (0)))
        binding.editButton.setOnClickListener(
            ProfileClickListener(
                this,
                (1)))
        binding.deliveryAddressesButton.setOnClickListener(
            ProfileClickListener(
            this, (2)))
        binding.paymentMethodsButton.setOnClickListener(
            ProfileClickListener(
                this,
                (3)))
        binding.elvetroVehiclesButton.setOnClickListener(
            ProfileClickListener(
                this,
                (4)))
        binding.deleteAccountButton.setOnClickListener(
            ProfileClickListener(
                this,
                (5)))
        binding.logoutButton.setOnClickListener(
            ProfileClickListener(
                this,
                (6)))
    }

    /**
     * Fills the summary card and chooses between the completed and the incomplete look. Name and
     * contact are written first; the incomplete branch then replaces the name with a prompt.
     */
    override fun showAddress(
        firstName: String?,
        lastName: String?,
        gender: String?,
        mobile: String?,
        email: String?
    ) {

        var fullName = StringUtils.concat(firstName, " ", lastName)

        if (lastName.isNullOrEmpty()) {
            // With an empty lastName and a null firstName this yields the text "null", but the
            // incomplete branch below then overwrites nameText.
            fullName = firstName.toString()
        }

        binding.nameText.setText(fullName)

        if (!mobile.isNullOrEmpty()) {
            // Example: "49123" or "+49123" shows as "+49123". Without a mobile, the email is
            // shown, or "" when that is null too.
            binding.phoneText.setText("+" + mobile.replace("+", ""))
        } else {
            binding.phoneText.setText(email ?: "")
        }

        // Complete means firstName, gender and the birth date stored on SessionStore2's customer
        // are all non-empty. The birth date comes from the store, not from the parameters.
        // Otherwise the card takes the incomplete color and the name line becomes a prompt.
        if (!firstName.isNullOrEmpty() && !gender.isNullOrEmpty()) {
            val birthDate = SessionStore2.getInstance().customer.attributes.birthDate
            if (!birthDate.isNullOrEmpty()) {
                binding.profileCard.setCardBackgroundColor(
                    requireActivity().resources.getColor(R.color.completed_profile_edit))
                GeneralUtils.setTextViewWithArgs("edit", "Edit", binding.editLabel)
            } else {
                binding.profileCard.setCardBackgroundColor(
                    requireActivity().resources.getColor(R.color.complete_profile_edit))
                GeneralUtils.setTextViewWithArgs("complete_profile", "Complete Profile", binding.editLabel)
                GeneralUtils.setTextViewWithArgs(
                    "complete_your_profile",
                    "Complete your profile",
                    binding.nameText
                )
            }
        } else {
            binding.profileCard.setCardBackgroundColor(
                requireActivity().resources.getColor(R.color.complete_profile_edit))
            GeneralUtils.setTextViewWithArgs("complete_profile", "Complete Profile", binding.editLabel)
            GeneralUtils.setTextViewWithArgs(
                "complete_your_profile",
                "Complete your profile",
                binding.nameText
            )
        }
    }

    override fun setDefault(isDefaultAddress: Boolean) {
    }

    override fun setupTranslations() {
        GeneralUtils.setTextViewWithArgs("my_profile_label", "My Profile", binding.titleText)
        // showAddress also sets editLabel, so the visible text comes from whichever of the two ran
        // last. This line uses translate, with no English fallback.
        binding.editLabel.setText(SessionStore.getInstance().translate("edit"))
        GeneralUtils.setTextViewWithArgs("delivery_addresses", "Delivery Addresses", binding.deliveryAddressesLabel)
        GeneralUtils.setTextViewWithArgs("payment_methods", "Payment Methods", binding.paymentMethodsLabel)
        GeneralUtils.setTextViewWithArgs("elvetro_vehicles", "Elvetro Vehicles", binding.elvetroVehiclesLabel)
        GeneralUtils.setTextViewWithArgs("logout","Logout", binding.logoutLabel)
        GeneralUtils.setTextViewWithArgs("delete_account", "Delete Account", binding.deleteAccountLabel)
        GeneralUtils.setTextViewWithArgs("delete_my_account", "Delete My Account", binding.deleteMyAccountLabel)
        GeneralUtils.setTextViewWithArgs("delete_account_and_remove",
            "Delete account and remove all data. Please remember this action can not be reversed.", binding.deleteAccountDescription)
    }

    override fun setPresenter(presenter: Any?) {
        // A non-null argument that is not an AccountPresenter throws ClassCastException; null
        // clears the presenter.
        this.presenter = presenter as AccountPresenter?
    }

    override fun setupFonts() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter exists before the view; logout() returns early if it is null.
        this.presenter = AccountPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned the binding, which showAddress writes to.
        presenter?.populateView()
    }
}
