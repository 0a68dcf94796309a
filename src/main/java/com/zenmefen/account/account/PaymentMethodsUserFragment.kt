/*
 * Lists the signed-in customer's saved payment cards. setupViews binds a card adapter over an
 * initially empty list and enqueues a payment-methods request for the user id in SessionStore2.
 * The same list and adapter go to SavedCardsCallback for the response. onViewCreated asks the
 * presenter to populate the view and then shows a loading dialog; in this file only showTitle
 * calls dismissDialogs. Almost every LocationView callback is a no-op here.
 */
package com.zenmefen.account.account

import app.logout.HiltPaymentMethodsFragment
import app.adapters.PaymentCardAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import bindings.PaymentMethodsBinding
import com.zenmefen.account.AccountPresenter
import com.zenmefen.account.LocationView
import app.coroutines.ArgHolder
import androidx.appcompat.app.AlertDialog
import app.city.dialog.ClickDispatcher
import app.feedback.listeners.DialogClickListener
import app.util.GeneralUtils
import app.api.SoloApi
import app.api2.CustomerService
import app.solo.RequestHeaders
import com.zenmefen.utils.helper.SessionStore2
import java.util.Date
import java.util.HashMap

class PaymentMethodsUserFragment : HiltPaymentMethodsFragment(), LocationView {
    var presenter: AccountPresenter? = null
    lateinit var binding: PaymentMethodsBinding

    override fun setDefault(isDefaultAddress: Boolean) {
    }

    override fun setupTranslations() {
        GeneralUtils.setTextViewWithArgs("payment_methods", "Payment Methods", binding.titleText)
    }

    /**
     * A non-null argument that is not an AccountPresenter throws ClassCastException.
     */
    override fun setPresenter(presenter: Any?) {
        this.presenter = presenter as AccountPresenter?
    }

    override fun setupFonts() {
    }

    override fun showDate(date: Date?, stringDate: String?) {
    }

    override fun showLocations(locations: java.util.ArrayList<*>?) {
    }

    override fun showDistance(distance: Double?) {
    }

    override fun hideProgress() {
    }

    /**
     * Same alert flow as the edit screen, with a different ArgHolder value. Empty or null text
     * only dismisses dialogs; other text is shown as non-cancelable HTML with an OK button.
     */
    override fun showTitle(title: String?) {
        dismissDialogs()
        val context = requireContext()
        val title = title ?: ""
        val emptyClickListener = DialogClickListener(ArgHolder(8), 5)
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

    override fun setupViews() {
        // The integer passed to ClickDispatcher selects the action the back button runs.
        binding.backButton.setOnClickListener(ClickDispatcher(this, (5)))
        // The adapter starts with an empty list, which the customer's saved cards fill.
        val cards = ArrayList<Any?>()
        // The adapter and SavedCardsCallback hold the same list instance, so the response handler
        // works on exactly the list the adapter shows.
        val adapter = PaymentCardAdapter(cards, this)
        binding.paymentMethodsList.setAdapter(adapter)
        // The service is cast to CustomerService; a service of another type throws
        // ClassCastException before anything is enqueued.
        val api = SoloApi.createAddressService()
        // Sends JSON headers, the stored user id and the two string arguments "1" and "100"; the
        // result is delivered asynchronously to SavedCardsCallback.
        api.enqueue((api.service as CustomerService).getCustomerPaymentMethods(RequestHeaders.instance.buildJsonHeaders(),
            SessionStore2.getInstance().userId, "1", "100"), SavedCardsCallback(this, cards, adapter))

    }

    override fun setEditable(editable: Boolean) {
    }

    override fun showDeleteConfirmation() {
    }

    override fun setDeleteVisible(visible: Boolean) {
    }

    override fun showType(type: String?) {
    }

    override fun refresh() {
    }

    override fun showStreet(street: String?) {
    }

    override fun showZipCode(zipCode: String?) {
    }

    override fun showAddress(
        firstName: String?,
        lastName: String?,
        gender: String?,
        mobile: String?,
        email: String?
    ) {
    }

    /**
     * Messages sent through showMessage are dropped on this screen; only showTitle produces an
     * alert.
     */
    override fun showMessage(message: String?) {
    }

    override fun showEmptyState() {
    }

    override fun dismiss() {
    }

    override fun logEvent(
        param: String?,
        param2: HashMap<*, *>?,
        param3: String?,
        param4: Double
    ) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created before the view exists; onViewCreated first asks it to
        // populate.
        this.presenter = AccountPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PaymentMethodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.populateView()
        // The loading dialog opens after populateView returns, so it stays up until showTitle
        // dismisses it or something outside this file does.
        showLoadingDialog()
    }
}
