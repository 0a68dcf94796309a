/*
 * Lets the customer pick a payment method from cash, card, and card on delivery or pickup.
 * onCreate binds the layout, creates a CheckoutPresenter, asks it to load payment types and wires
 * the toolbar and confirm button. showItems receives the type list and inflates one option row per
 * handled type into cardsContainer, each with a ChoosePaymentClickListener. If nothing matched, it
 * switches to an empty state instead. Most PaymentView callbacks have empty bodies; the screen's
 * behaviour comes from showItems, setupViews, setupTranslations and setPresenter.
 */
package com.zenmefen.checkout

import app.adapters2.MultiTypeAdapter
import app.coroutine.SuspendActionLambda
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.zenmefen.base.BaseActivity
import com.zenmefen.payment.CheckoutPresenter
import com.zenmefen.payment.PaymentView
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.CustomerCard
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.PaymentType
import com.ixravel.solosdk.api.models.objects.PrayerTime
import coroutines.CoroutineLauncher
import app.checkout.binding.PaymentMethodsBinding
import app.checkout.DispatchFunction2
import app.util.GeneralUtils

class ChoosePaymentActivity : BaseActivity(), PaymentView {
    /**
     * Reset to null in onDestroy.
     */
    var selectedPaymentType: PaymentType? = null
    lateinit var checkoutPresenter: CheckoutPresenter

    /**
     * Assigned only when the list holds CARD; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var creditCardAdapter: MultiTypeAdapter
    var customerCard: CustomerCard? = null
    lateinit var binding: PaymentMethodsBinding

    /**
     * Set true by showItems as each kind of row is added; the empty-state check at the end of
     * showItems reads them.
     */
    var hasCash: Boolean = false
    var hasCard: Boolean = false
    var hasCod: Boolean = false

    /**
     * These views belong to the inflated option rows. Each group is assigned only when showItems
     * meets its payment type, so the groups for types missing from the list stay uninitialised.
     */
    lateinit var cashOnCashLogo: ImageView
    lateinit var cardOnCashLogo: ImageView
    lateinit var codLogo: ImageView
    lateinit var cashCard: MaterialCardView
    lateinit var cardCard: MaterialCardView
    lateinit var codCard: MaterialCardView
    lateinit var cashContainer: ConstraintLayout
    lateinit var cardContainer: ConstraintLayout
    lateinit var codContainer: ConstraintLayout
    lateinit var cardRadio: ImageView
    lateinit var codRadio: ImageView
    lateinit var cashRadio: ImageView
    lateinit var cashLabel: TextView
    lateinit var cardLabel: TextView
    lateinit var codLabel: TextView


    override fun showNoLoyalty() {
    }

    override fun showCartItems(subtotal: Double, stringList: ArrayList<Any>) {}
    override fun onCartUpdated() {

    }

    override fun showOrderType(type: OrderType, text: String) {
    }


    /**
     * Entries are compared against PaymentType constants, so any other value in the untyped list
     * is skipped without error. Rows are appended to cardsContainer in list order.
     */
    override fun showItems(list: ArrayList<*>) {
        val currentOrderType = SessionStore.getInstance().orderType
        val service = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        for (paymentType in list) {
            when {
                paymentType == PaymentType.CASH -> {
                    hasCash = true
                    val child = service.inflate(R.layout.layout_choose_cash_payment, null)
                    cashCard = child.findViewById<MaterialCardView>(R.id.cashOnDeliveryCardView)!!
                    cashContainer = child.findViewById<ConstraintLayout>(R.id.cashPaymentContainer)!!
                    cashOnCashLogo = child.findViewById<ImageView>(R.id.cashOnDeliveryLogo)!!
                    cashLabel = child.findViewById<TextView>(R.id.cashOnDeliveryLabel)!!
                    cashRadio = child.findViewById<ImageView>(R.id.cashOnDeliveryRadio)!!
                    GeneralUtils.setTextWithArgs("cash_on_pickup", "Cash", cashLabel)
                    // The number given to ChoosePaymentClickListener tells the options apart: 0
                    // here, 1 for card, 2 for card on delivery or pickup, and 3 for the toolbar
                    // back button.
                    cashContainer.setOnClickListener(ChoosePaymentClickListener(this, 0))
                    binding.cardsContainer.addView(child)
                }
                paymentType == PaymentType.CARD -> {
                    hasCard = true

                    // Add credit cards section
                    SessionStore.getInstance()
                    // The adapter's items are the saved cards the session keeps (SavedCardsCallback);
                    // none when it kept none.
                    val creditCards = SessionStore.getInstance().getCustomerCards()
                    // The saved-cards label shows only when at least one card is stored; for
                    // example, size 0 hides it and size 2 shows it.
                    binding.chooseMethodLabel.isVisible = creditCards.size >= 1
                    binding.notesDivider.isVisible = true
                    // A new adapter is built each time a CARD entry is met, and it replaces any
                    // earlier one on vendorsList.
                    creditCardAdapter = MultiTypeAdapter(
                        2,
                        creditCards,
                        DispatchFunction2(
                            this,
                            27
                        )
                    )
                    binding.vendorsList.adapter = creditCardAdapter
                    creditCardAdapter.notifyDataSetChanged()

                    val child = service.inflate(R.layout.layout_choose_card_payment, null)
                    cardOnCashLogo = child.findViewById<ImageView>(R.id.cardOnDeliveryLogo)!!
                    cardLabel = child.findViewById<TextView>(R.id.cardOnDeliveryLabel)!!
                    cardContainer = child.findViewById<ConstraintLayout>(R.id.cardOnDeliveryContainer)!!
                    cardRadio = child.findViewById<ImageView>(R.id.cardOnDeliveryRadio)!!
                    cardCard = child.findViewById<MaterialCardView>(R.id.cardOnDeliveryCardView)!!
                    GeneralUtils.setTextWithArgs(
                        "debit_credit_card",
                        "Debit/Credit Card",
                        cardLabel
                    )

                    binding.cardsContainer.addView(child)

                    cardContainer.setOnClickListener(ChoosePaymentClickListener(this, 1))
                }
                // Delivery and pickup variants share one row, and only the label differs between
                // them.
                paymentType == PaymentType.CARD_ON_DELIVERY || paymentType == PaymentType.CARD_ON_PICKUP -> {
                    hasCod = true
                    val child = service.inflate(R.layout.layout_choose_cod_payment, null)
                    codCard = child.findViewById<MaterialCardView>(R.id.codCardView)!!
                    codContainer = child.findViewById<ConstraintLayout>(R.id.codContainer)!!
                    codLabel = child.findViewById<TextView>(R.id.codLabel)!!
                    codLogo = child.findViewById<ImageView>(R.id.codLogo)!!
                    codRadio = child.findViewById<ImageView>(R.id.codRadio)!!
                    binding.cardsContainer.addView(child)
                    // Any order type other than DELIVERY gets the pickup wording.
                    codLabel.text = if (SessionStore.getInstance().orderType === OrderType.DELIVERY) {
                        SessionStore.getInstance()
                            .translateOrDefault("card_on_delivery", "Card on delivery")
                    } else SessionStore.getInstance().translateOrDefault(
                        "card_on_pickup",
                        "Card on Pickup"
                    )
                    codContainer.setOnClickListener(ChoosePaymentClickListener(this, 2))
                }
            }
        }

        // Shown when the list is empty or none of its entries matched a handled type, for example
        // a list holding only unrecognised values. The scroll area is hidden in its place.
        if (list.isEmpty() || (!hasCash && !hasCard && !hasCod)) {
            binding.emptyState.isVisible = true
            binding.border.isVisible = true
            binding.scrollContainer.isVisible = false
            binding.emptyState.setTitle(
                SessionStore.getInstance().translateOrDefault("no_payment_methods", "No payment method found.")
            )
        }
    }

    /**
     * Marks an option as selected by changing four things: the picture, the card stroke, the
     * container background and the radio drawable.
     */
    fun highlightOption(
        picture: ImageView,
        radioButton: ImageView,
        relativeLayout: ConstraintLayout,
        cardView: MaterialCardView
    ) {
        picture.setImageResource(R.drawable.checked_payment_method_image)
        cardView.strokeColor = ContextCompat.getColor(this, R.color.green_bg_2)
        relativeLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.green_bg))

        radioButton.background = ContextCompat.getDrawable(this, R.drawable.checked_bg)
    }

    /**
     * Sets the same four properties back to the unselected look, and it works on any option's
     * views whatever the parameter names say.
     */
    fun clearOptionHighlight(
        picture: ImageView,
        radioButton: ImageView,
        cashContainer: ConstraintLayout,
        cashCard: MaterialCardView
    ) {
        picture.setImageResource(R.drawable.unchecked_payment_method_image)
        cashCard.strokeColor = ContextCompat.getColor(this, R.color.popupinputborder)
        cashContainer.setBackgroundColor(Color.WHITE)

        radioButton.background = ContextCompat.getDrawable(this, R.drawable.unchecked_bg)
    }

    override fun setCartExpiry() {
    }

    override fun logEvent(event: String, props: HashMap<*, *>, screen: String, price: Double) {}

    override fun showTermsText(showTerms: Boolean, termsText: SpannedString) {
    }

    override fun showPickupTime(pickupTime: PrayerTime) {
    }

    override fun showCardPayment(
        transactionId: String,
        redirectUrl: String,
        orderNumber: String,
        orderId: String
    ) {

    }

    override fun showLoading() {}
    /**
     * binding must be assigned before setupViews and any showItems call, since both write into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_choose_payment_method, null, false)
        setContentView(binding.getRoot())

        checkoutPresenter = CheckoutPresenter(this)
        checkoutPresenter.loadPaymentTypes()
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        selectedPaymentType = null
    }

    override fun onResume() {
        super.onResume()
        // initialize runs on every resume, in addition to the payment-type load started in
        // onCreate.
        checkoutPresenter.initialize()
    }


    override fun onPaymentCancelled() {

    }


    override fun showFieldErrors(errors: ArrayList<String>) {
    }

    override fun showAmountMessage(
        amount: Double,
        message: String
    ) {
    }


    override fun showInfoMessage(
        message: String
    ) {
    }


    override fun showErrorMessage(message: String) {
    }


    override fun showWarning(warning: String?) {
    }

    override fun showOrderTotals(
        deliveryFees: Double,
        taxFees: Double,
        discount: Double,
        amountOff: Double,
        tip: Double,
        coins: Int,
        resultMessages: ArrayList<*>
    ) {
    }

    override fun showValidationErrors(
        errors: String,
        headerTitle: String,
        messages: ArrayList<Any>
    ) {
    }


    override fun showToast(toast: String?) {
    }

    override fun showPaymentDetails(
        listOfPayments: String, title: String?, total: Double,
        totalAmount: String
    ) {
    }


    /**
     * The confirm-button coroutine runs in lifecycleScope, so it is cancelled when the activity is
     * destroyed.
     */
    override fun setupViews() {
        GeneralUtils.setButtonTextWithArgs("confirm", "Confirm", binding.confirmButton)
        binding.toolbar.btnBack.setOnClickListener(ChoosePaymentClickListener(this, 3))
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            SuspendActionLambda(binding.confirmButton, null, this, 21),
            3
        )
    }




    override fun setupFonts() {
    }

    /**
     * Sets only the text of chooseMethodLabel; whether it is visible is decided in showItems.
     */
    override fun setupTranslations() {
        GeneralUtils.setTextWithArgs("payment_methods", "Choose Payment Method", binding.toolbar.title)

        GeneralUtils.setTextViewWithArgs("debit_credit_card", "Debit/Credit Card", binding.chooseMethodLabel)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Replaces the presenter created in onCreate, and throws ClassCastException for anything that
     * is not a CheckoutPresenter.
     */
    override fun setPresenter(presenter: Any) {
        checkoutPresenter = presenter as CheckoutPresenter
    }
}
