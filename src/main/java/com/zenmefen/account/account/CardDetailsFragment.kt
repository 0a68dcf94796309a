/*
 * Shows one saved payment card, picked by the cardId navigation argument, and acts as the
 * LocationView for an AccountPresenter created in onCreate. In onViewCreated the presenter first
 * populates the view. The card is then looked up among the SessionStore's customer cards, and its
 * brand, masked number and default flag are written into the binding. The setDefault and showTitle
 * callbacks close open dialogs before they set the switch or show an HTML alert. Clicks on the
 * back, remove and default controls go to listener objects attached in setupViews.
 */
package com.zenmefen.account.account

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.navArgs
import bindings.CardDetailsBinding
import com.zenmefen.account.AccountPresenter
import com.zenmefen.account.LocationView
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Branch
import com.ixravel.solosdk.api.models.objects.CustomerCard
import androidx.appcompat.app.AlertDialog
import app.coroutines.ArgHolder
import java.util.Date
import java.util.HashMap
import app.city.dialog.ActionClickListener
import app.logout.CardDeleteClickListener
import app.logout.CardDetailsFragmentArgs
import app.logout.HiltCardDetailsFragment
import app.util.GeneralUtils.setTextViewWithArgs as tv

class CardDetailsFragment : HiltCardDetailsFragment(), LocationView {

    /**
     * Typed navigation arguments, read lazily on first use. cardId decides which saved card is
     * displayed.
     */
    private val cardViewModel: CardDetailsFragmentArgs by navArgs()

    var presenter: AccountPresenter? = null

    /**
     * Null until onViewCreated runs, and it stays null when no saved card has the requested id.
     */
    var selectedCard: CustomerCard? = null

    lateinit var binding : CardDetailsBinding

    override fun showAddress(streetNo: String?, city: String?, area: String?, street: String?, address: String?) {

    }

    override fun showDate(date: Date?, whatFor: String?) {
    }

    override fun showZipCode(code: String?) {

    }

    override fun showLocations(date: ArrayList<*>?) {
    }

    override fun hideProgress() {
    }

    override fun showMessage(message: String?) {
    }


    override fun showTitle(title: String?) {
        dismissDialogs()
        val context = requireContext()
        val text = title ?: ""
        val onOk: () -> Unit = {}
        // A null or empty title shows no alert, although open dialogs have already been dismissed.
        if (text.isEmpty()) {
            return
        }
        // the message may contain HTML markup
        val builder = AlertDialog.Builder(context)
        builder.setTitle("")
        // Flag 0 renders HTML markup in legacy mode. The dialog can only be closed with OK, whose
        // callback does nothing else.
        builder.setMessage(HtmlCompat.fromHtml(text, 0))
        builder.setCancelable(false)
        builder.setPositiveButton(context.getString(android.R.string.ok), DialogInterface.OnClickListener { _, _ -> onOk() })
        builder.create().show()
    }

    override fun showSubtitle(subtitle: String?) {

    }

    override fun showStreet(note: String?) {

    }

    override fun showType(label: String?) {

    }

    override fun setEditable(editable: Boolean) {

    }

    override fun setDeleteVisible(editable: Boolean) {

    }


    override fun dismiss() {
    }

    override fun refresh() {
    }

    override fun setDefault(isDefault: Boolean) {
        dismissDialogs()
        // Open dialogs are dismissed first, then the switch is set to the state the caller passed.
        binding.defaultSwitch.isOpened = isDefault
    }

    override fun showDistance(distance: Double?) {
    }

    override fun showEmptyState() {

    }

    override fun showDeleteConfirmation() {

    }

    override fun logEvent(eventName: String?, params: HashMap<*, *>?, category: String?, value: Double) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the view exists, so onViewCreated can call populateView on it.
        presenter = AccountPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CardDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<HiltCardDetailsFragment>.onViewCreated(view, savedInstanceState)
        // populateView runs before the card lookup, so the brand, number and switch values set
        // below are written last.
        presenter?.populateView()
        SessionStore.getInstance()
        // the saved cards the payment methods list kept (SavedCardsCallback); none when it kept none
        val cards = SessionStore.getInstance().getCustomerCards()
        // Takes the first card whose id equals the argument. If none matches, the block below is
        // skipped and the views keep their layout defaults.
        selectedCard = cards.firstOrNull { it.id == cardViewModel.cardId }

        selectedCard?.let {
            binding.cardBrand.text = (it.attributes.brand)
            // Shows only the last four digits behind a fixed mask. For example, last4Digits "1234"
            // displays "**** **** **** 1234".
            binding.cardNumber.text = ("**** **** **** " + it.attributes.last4Digits)
            // A null attributes or isDefault turns the switch off, because only true compares
            // equal here.
            binding.defaultSwitch.isOpened = selectedCard?.attributes?.isDefault == true
        }
    }

    override fun setupViews() {

        // The back and remove buttons share CardDeleteClickListener and are told apart by the
        // integer passed with this fragment.
        binding.backButton.setOnClickListener(CardDeleteClickListener(this, 0))
        binding.defaultSwitch.setOnClickListener(ActionClickListener(7, this, binding))
        binding.removeCardButton.setOnClickListener(CardDeleteClickListener(this, 1))
    }

    override fun setupTranslations() {

        tv("card_details", "Card Details", binding.title)
        tv("card_number", "Card number", binding.cardNumberLabel)
        tv("expiration_date", "Expiration Date", binding.expirationDateLabel)
        tv("remove_this_payment", "Remove this payment method", binding.removeCardLabel)
        tv("set_this_card_default", "Set this card as default", binding.setDefaultLabel)
    }

    override fun setupFonts() {

    }

    override fun setPresenter(presenter: Any?) {

        // A null argument clears the presenter. Any other type than AccountPresenter throws
        // ClassCastException.
        this.presenter = presenter as AccountPresenter?
    }


}
