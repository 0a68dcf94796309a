/*
 * Runs the checkout screen: it shows the order totals and the selected payment method, lets the
 * user apply loyalty points or a Mukafaa redemption, and starts the card payment. onCreate reads
 * the intent extras, builds the CheckoutPresenter, cancels the user's pending order, then runs
 * initialize, setupViews and loadPaymentTypes in that order, and registers both result launchers.
 * Each submitOrderAsync call (from onResume, setupViews and applyMukafaa) leads the presenter back
 * to showOrderTotals, which redraws the summary and may change the payment type. The payment type
 * lives in SessionStore and is shared by updatePaymentMethodUi, selectCashPayment, applyMukafaa
 * and showCardFailedDialog. The goSell session started in showAmountMessage reports back through
 * the SessionDelegate methods. A success confirms the charge with the presenter, and a failure
 * sends a log payload and shows the failure dialog.
 */
package com.zenmefen.checkout

import app.adapters2.ChargesRatingsAdapter
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannedString
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.api.SoloApi
import app.checkout.binding.CheckoutFragmentBinding
/* Left out of the build (README): copies Play services measurement's internal client (N1_2), which no served version exposes; nothing reads the field.
import com.google.android.gms.internal.measurement.N1_2
*/
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import permissions.ActivityPermissionChecker
import com.zenmefen.account.KeyboardToggleCallback
import com.zenmefen.account.ResultDispatcher
import com.zenmefen.analytics.firebase.FirebaseService
import com.zenmefen.main.MainActivity
import com.zenmefen.payment.CheckoutPresenter
import com.zenmefen.payment.PaymentView
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.KeyboardVisibilityListener
import com.zenmefen.utils.helper.MessageSeverity
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener
import com.ixravel.solosdk.api.models.objects.CustomerCard
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.PaymentType
import com.ixravel.solosdk.api.models.objects.PrayerTime
import company.tap.gosellapi.internal.api.callbacks.GoSellError
import company.tap.gosellapi.internal.api.models.Authorize
import company.tap.gosellapi.internal.api.models.Charge
import company.tap.gosellapi.internal.api.models.Token
import company.tap.gosellapi.open.delegate.SessionDelegate
import company.tap.gosellapi.open.models.CardsList
import company.tap.gosellapi.GoSellSDK
import company.tap.gosellapi.internal.api.models.PhoneNumber
import company.tap.gosellapi.open.controllers.SDKSession
import company.tap.gosellapi.open.enums.TransactionMode
import company.tap.gosellapi.open.models.Reference
import company.tap.gosellapi.open.models.TapCurrency
import com.zenmefen.utils.helper.DynamicHolder
import java.math.BigDecimal
import app.checkout.config.CheckoutConfig
import app.coroutine.SuspendActionLambda as LoyaltyCoroutine
import coroutines.CoroutineLauncher
import permissions.PermissionManagerDelegate
import app.feedback.listeners.DialogClickListener
import app.dispatch6.StringFormatter
import json.GsonProvider
import payment.ui.MainTaskRunnable
import payment.ui.MoyasarLaunchRunnable
import launchers.RemoteConfigListener
import app.listeners.DialogDismissListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import app.loyalty.ui.BackPressCallback
import permissions.PermissionManager
import permissions.PermissionRequest as PermissionRationale
import permissions.PermissionGranted as PermissionsGranted
import app.media.MediaHandler as PriceFormatter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import logging.Logger2
import app.tasks.ActionTask
import app.maps.remote.CartHelper
import app.util.GeneralUtils
import app.util2.AppUtils
import views.hide
import views.show

/**
 * Checkout screen. It acts as the payment view, the card-session delegate and the calendar
 * listener. Its price fields are refreshed by showOrderTotals, and order state lives
 * in SessionStore.
 */
class CheckoutActivity : Hilt_CheckoutActivity(), PaymentView, SessionDelegate, OnMonthChangedListener, CheckoutHost {
    /**
     * Dismissed by applyMukafaa, with state loss allowed, once a Mukafaa transaction id has been
     * applied.
     */
    var otpBottomSheet: OtpBottomSheetFragment? = null
    /**
     * Subtotal less the Mukafaa amount, set in showOrderTotals. For example, subtotal 40 with
     * Mukafaa 15 gives 25.
     */
    var payableSubtotal = 0.0
    /**
     * Discount less the stored Mukafaa amount, written by showOrderTotals. It can be zero or
     * negative: discount 10 with Mukafaa 15 stores -5.
     */
    var remainingDiscount = 0.0
    var loyaltyAmount = 0.0
    /**
     * Cleared at the end of every showOrderTotals pass.
     */
    var isPriceUpdating = false
    /**
     * Registered in onCreate with PaymentResultCallback mode 1. Launching it needs onCreate to
     * have run first.
     */
    var checkoutFlowLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Inflated in onCreate. Most methods dereference it with !!, so they must not run before
     * onCreate.
     */
    var binding: CheckoutFragmentBinding? = null
    var fusedClient: FusedLocationProviderClient? = null
/* Left out of the build (README): copies Play services measurement's internal client (N1_2), which no served version exposes; nothing reads the field.
    var measurementClient: N1_2? = null
*/
    var hasStoreImage = false
    /**
     * Built in onCreate and replaceable through setPresenter. Most callbacks dereference it with
     * !!.
     */
    var presenter: CheckoutPresenter? = null
    /**
     * selectedDay and selectedDate are read from the intent only when isScheduled is true;
     * otherwise they stay null.
     */
    var selectedDay: String? = null
    var selectedDate: String? = null
    var isScheduled = false
    /**
     * Set by showOrderType. Every failure-logging path sends its payload only while this is
     * non-null.
     */
    var orderId: String? = null
    var orderType: OrderType? = null
    /**
     * Passed as the points count to the submitOrderAsync calls in onResume and applyMukafaa.
     * applyMukafaa switches to cash automatically only while this is zero or less.
     */
    var redeemedPoints = 0
    /**
     * Comes from the "totalPrice" intent extra and defaults to 0.0. setupViews shows the loyalty
     * points container only when it is above zero.
     */
    var totalPrice = 0.0
    /**
     * The last total received by showOrderTotals.
     */
    var totalAmount = 0.0
    /**
     * Replaced by a new ChargesRatingsAdapter each time showOrderTotals receives a non-empty
     * charges list.
     */
    var priceAdapter: ChargesRatingsAdapter? = null
    var map: GoogleMap? = null
    /** The marker options placed on the map (the delivery address or user position, and the store). */
    val markers = ArrayList<MarkerOptions>()
    /** The route line from the customer to the store; at most one is kept. */
    var routePolyline: Polyline? = null
    /**
     * Registered in onCreate with PaymentResultCallback mode 0.
     */
    var moyasarLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Passed to the submitOrderAsync call in onResume and then cleared. A true value therefore
     * reaches only the next resume.
     */
    var resumeFlag = false
    /**
     * Set by PaymentResultCallback when a card payment screen comes back without a paid result.
     */
    var paymentFailed = false

    /**
     * Fetched and activated in setupViews when the customer has loyalty attributes.
     */
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Its value must hold a PermissionManager by onStart; otherwise onStart throws.
     */
    val permissionManagerDelegate = PermissionManagerDelegate(this)
    val itemsBuffer = ArrayList<Any>()
    /**
     * One shared listener instance for the Mukafaa switch. applyMukafaa detaches and reattaches it
     * around programmatic toggles, so the toggle does not call back into the listener.
     */
    val mukafaaSwitchListener = CheckoutSwitchListener(this, 1)

    companion object {
        // Card brand icon and masked label prefix
        @JvmStatic
        fun getCardIconAndLabel(customerCard: CustomerCard): Pair<Int, String> {
            // The default label covers both the visa branch and unknown brands; only mastercard
            // and amex overwrite it.
            var label = "Visa ****"
            val icon: Int
            if (customerCard.attributes.brand.equals("visa", ignoreCase = true)) {
                icon = 2131231869
            } else if (customerCard.attributes.brand.equals("mastercard", ignoreCase = true)) {
                icon = 2131231703
                label = "Master ****"
            } else if (customerCard.attributes.brand.equals("amex", ignoreCase = true)) {
                icon = 2131231429
                label = "Amex ****"
            } else {
                icon = 2131231472
            }
            return Pair(icon, label)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the back callback is added, because handleBackPress reads it.
        binding = DataBindingUtil.inflate(layoutInflater, com.zenmefen.checkout.R.layout.activity_checkout_page, null, false)

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 4))

        setContentView(binding!!.root)

        // Only when the screen was opened from the upsell page and MainActivity.instance exists,
        // MainTaskRunnable mode 3 is posted on the main looper after 300 ms. Any exception is
        // printed and ignored.
        if (intent.getBooleanExtra("fromUpsellPage", false)) {
            try {
                if (MainActivity.instance != null) {
                    Handler(Looper.getMainLooper()).postDelayed(MainTaskRunnable(3), 300L)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A missing extra gives 0.0, which later hides the loyalty points container in setupViews.
        totalPrice = intent.getDoubleExtra("totalPrice", 0.0)
        presenter = CheckoutPresenter(this)

        isScheduled = intent.getBooleanExtra("isScheduled", false)
        if (isScheduled) {
            selectedDate = intent.getStringExtra("goodSelectedDate")
            selectedDay = intent.getStringExtra("goodDaySelected")
        }

        // Cancels the current user's order through SoloApi, with the presenter wrapped in
        // ResultDispatcher mode 1 to receive the result. This call is made before initialize.
        presenter?.let { SoloApi.getInstance().cancelOrder(SessionStore2.getInstance().userId, ResultDispatcher(it, 1)) }
        presenter?.initialize()
        // The screen's views (place order, loyalty, payment method) were set up by nothing: set up after the
        // translations and fonts the presenter's initialize applies.
        setupViews()
        // Runs after setupViews, so the payment views exist when the payment types arrive.
        presenter?.loadPaymentTypes()

        // Both launchers are registered in onCreate because AndroidX requires
        // registerForActivityResult to be called before the activity reaches STARTED.
        moyasarLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PaymentResultCallback(this, 0))
        fusedClient = LocationServices.getFusedLocationProviderClient(this)
        checkoutFlowLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PaymentResultCallback(this, 1))
    }

    /**
     * Resubmits the order on every resume so the totals come back through showOrderTotals, then
     * redraws the payment row from SessionStore.
     */
    override fun onResume() {
        super.onResume()
        // presenter!! assumes onCreate has built the presenter.
        presenter!!.submitOrderAsync(false, SessionStore.getInstance().getOrderStore(), null, redeemedPoints, resumeFlag)
        updatePaymentMethodUi()
        resumeFlag = false
    }

    /**
     * Checks fine and coarse location permissions on every start, going through the
     * PermissionManager held by permissionManagerDelegate.
     */
    override fun onStart() {
        super.onStart()

        val delegate = permissionManagerDelegate
        // A null manager throws IllegalStateException carrying the permissions_error_message
        // string.
        val permissionManager = delegate.value as PermissionManager?
        if (permissionManager == null) {
            val message = (delegate.owner as CheckoutActivity).resources
                .getString(com.zenmefen.utils.R.string.permissions_error_message)
            throw IllegalStateException(message.toString())
        }
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val onRationale = CheckoutResultHandler(this, 0)
        val onResult = CheckoutResultHandler(this, 1)
        // The result handler is stored on the manager before any launch, so the launcher's result
        // can reach it.
        permissionManager.onResult = onResult
        val activity = (permissionManager.checker as ActivityPermissionChecker).activity as CheckoutActivity
        // The first permission that is not granted decides the path. If any permission in the list
        // needs a rationale, the rationale handler gets a PermissionRationale for both and the
        // method returns. Otherwise both are requested through the launcher. For example, with
        // fine granted, coarse denied and no rationale needed, both permissions are launched. If
        // both are granted, the loop finishes and PermissionsGranted is reported.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                continue
            }
            for (rationalePermission in permissions) {
                if (activity.shouldShowRequestPermissionRationale(rationalePermission)) {
                    onRationale.invoke(PermissionRationale(permissionManager, permissions))
                    return
                }
            }
            @Suppress("UNCHECKED_CAST")
            (permissionManager.launcher as ActivityResultLauncher<Array<String>>).launch(permissions)
            return
        }
        onResult.invoke(PermissionsGranted)
    }

    /**
     * A missing loyalty response is handled like a failed card payment and shows the same dialog.
     */
    override fun showNoLoyalty() = showCardFailedDialog()

    /**
     * Chooses between two dialogs. When the order is paid by CARD and neither the loyalty switch
     * nor the Mukafaa switch is checked, it offers cash through a yes/no dialog whose yes button
     * uses DialogClickListener mode 3. In every other case it shows a plain card_failed message
     * with an OK button.
     */
    fun showCardFailedDialog() {
        // The comparison with true turns a null binding or layout into false.
        val isLoyaltySelected = binding?.lyLoyalty?.let { (it.loyaltySwitch as SwitchCompat).isChecked } == true
        val isMokafaaSelected = binding?.lyPayment?.alrahjiSwitch?.isChecked == true
        if (SessionStore.getInstance().getOrderPaymentType() == PaymentType.CARD && !isLoyaltySelected && !isMokafaaSelected) {
            showAlertDialog(
                "",
                SessionStore.getInstance().translateOrDefault(
                    "card_payment_failed_pay_with_cash",
                    "Card payment failed. Do you want to Pay with Cash instead?"
                ),
                SessionStore.getInstance().translate("yes_caps"),
                DialogClickListener(this, 3),
                SessionStore.getInstance().translate("no_caps"),
                DialogDismissListener(2)
            )
            return
        }
        showAlertDialog(
            "",
            SessionStore.getInstance().translate("card_failed"),
            SessionStore.getInstance().translate("ok"),
            DialogDismissListener(3)
        )
    }

    override fun showInfoMessage(orderId: String) { }

    /**
     * Writes CASH into SessionStore first, then sets the cash label and icon. The place-order
     * button is made visible only when the presenter has no loyalty transaction; otherwise its
     * visibility is left unchanged.
     */
    fun selectCashPayment() {
        SessionStore.getInstance().setOrderPaymentType(PaymentType.CASH)
        GeneralUtils.setTextViewWithArgs("cash_on_pickup", "Cash", binding!!.lySelectedPayment.selectedCardNumber)
        binding!!.lySelectedPayment.cardIcon.setImageResource(2131231537)
        if (!presenter!!.hasLoyaltyTransaction()) {
            binding!!.placeOrder.visibility = View.VISIBLE
        }
    }

    /**
     * Puts the amount into the shared CheckoutConfig.extras bundle and logs a purchase_event with
     * it. Nothing is logged while the bundle is null.
     */
    override fun showToast(amount: String?) {
        val extras = CheckoutConfig.extras
        if (extras != null) {
            extras.putString("purchase_amount", amount)
            FirebaseAnalytics.getInstance(this).logEvent("purchase_event", extras)
        }
    }

    /**
     * Open dialogs are dismissed before the error alert is shown.
     */
    override fun showErrorMessage(error: String) {
        dismissDialogs()
        showAlertDialog("", error)
    }

    override fun showWarning(message: String) {
        dismissDialogs()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Treats the call as an apply only when isRemove is false and transactionId is non-empty. A
     * removal or an empty id resets the payment type to NONE and unchecks the switch. Both
     * branches resubmit the order so showOrderTotals redraws the totals.
     */
    fun applyMukafaa(transactionId: String, amount: String, isRemove: Boolean) {
        val listener = mukafaaSwitchListener

        if (!isRemove && transactionId.length > 0) {
            val currentPresenter = presenter
            if (currentPresenter != null) {
                // The transaction id goes to both the presenter and the "MukafaaTransactionId"
                // preference, but only when a presenter exists.
                currentPresenter.loyaltyTransactionId = transactionId
                AppHelper.putPreference(SessionStore.getInstance().preferences, "MukafaaTransactionId", transactionId)
            }

            val totalDue = presenter?.totalDue ?: 0.0
            val requestMode = SessionStore.getInstance().getOrderPaymentType()
            // Throws NumberFormatException when amount is not a number.
            val redeemedAmount = amount.toDouble()

            // Selects cash automatically when no payment type is set, the redeemed amount equals
            // the total due exactly, no points are redeemed and the order is not a delivery. For
            // example, totalDue 25.0 with amount "25" selects cash, but "24.99" does not.
            if (requestMode == PaymentType.NONE && totalDue == redeemedAmount && redeemedPoints <= 0 &&
                SessionStore.getInstance().getOrderType() != OrderType.DELIVERY
            ) {
                selectCashPayment()
            }

            binding?.lyPayment?.alrahjiSwitch?.apply {
                // The listener is removed before isChecked is set and restored afterwards, so this
                // programmatic change does not run mukafaaSwitchListener.
                setOnCheckedChangeListener(null)
                isChecked = true
                setOnCheckedChangeListener(listener)
            }
            otpBottomSheet?.dismissAllowingStateLoss()
        } else {
            // Clearing the payment type here also affects updatePaymentMethodUi and
            // showCardFailedDialog, which read it from SessionStore.
            SessionStore.getInstance().setOrderPaymentType(PaymentType.NONE)
            binding?.lyPayment?.alrahjiSwitch?.apply {
                setOnCheckedChangeListener(null)
                isChecked = false
                setOnCheckedChangeListener(listener)
            }
        }
        presenter?.submitOrderAsync(false, SessionStore.getInstance().getOrderStore(), null, redeemedPoints, false)
    }

    override fun showOrderTotals(
        subtotal: Double,
        discount: Double,
        total: Double,
        deliveryCharge: Double,
        redeemedAmount: Double,
        pointsRedeemed: Int,
        charges: ArrayList<*>
    ) {
        // Replaces the shimmer placeholder with the Mukafaa content once totals arrive.
        binding?.lyPayment?.let {
            it.shimmerAlrhaji.hide()
            it.clAlrhaji.show()
        }

        val isDelivery = SessionStore.getInstance().getOrderType() == OrderType.DELIVERY

        SessionStore.getInstance().getMukafaaAmount()

        val formatter = AppHelper.priceFormatter
        val subtotalText = formatter.formatCurrency(subtotal, false).toString()
        val deliveryChargeText = formatter.formatCurrency(deliveryCharge, false).toString()

        binding!!.lyPaymentSummary.tvSubtotal.text = subtotalText

        // The delivery rows appear only for delivery orders whose charge is at least 1.0. A charge
        // of 0.5 stays hidden.
        val showDeliveryCharge = deliveryCharge >= 1.0 && isDelivery
        binding!!.lyPaymentSummary.viewDeliverySeparator.isVisible = showDeliveryCharge
        binding!!.lyPaymentSummary.tvDeliveryChargeValue.isVisible = showDeliveryCharge
        binding!!.lyPaymentSummary.tvDeliveryChargeLabel.isVisible = showDeliveryCharge

        binding!!.lyPaymentSummary.tvDeliveryChargeValue.text = deliveryChargeText

        // The charges list is rebuilt only when charges are non-empty; an empty list leaves the
        // previous adapter in place.
        if (charges.size > 0) {
            val linearLayoutManager = PriceDetailsLayoutManager(1)
            binding!!.lyPaymentSummary.rvServiceCharge.layoutManager = linearLayoutManager

            priceAdapter = ChargesRatingsAdapter(charges)
            binding!!.lyPaymentSummary.rvServiceCharge.adapter = priceAdapter
        }

        presenter!!
        // The Mukafaa amount is read from the "MukafaaTransactionAmount" float preference, and
        // negative values are clamped to 0.
        var mukafaaAmount = SessionStore.getInstance().preferences.getFloat("MukafaaTransactionAmount", 0.0f).toDouble()
        if (mukafaaAmount < 0.0) {
            mukafaaAmount = 0.0
        }

        // The discount row shows what is left after the Mukafaa amount. Discount 20 with Mukafaa
        // 15 shows 5; discount 10 gives -5 and hides the row.
        val discountLeft = discount - mukafaaAmount
        if (discountLeft > 0.0) {
            binding!!.lyPaymentSummary.grpDiscount.visibility = View.VISIBLE
            binding!!.lyPaymentSummary.tvDiscount.text =
                formatter.formatCurrency(discountLeft, discountLeft > 0.0)
        } else {
            binding!!.lyPaymentSummary.grpDiscount.visibility = View.GONE
        }

        binding?.lyPaymentSummary?.let { summary ->
            val mukafaaGroup = summary.grpMukafaa
            // The Mukafaa row needs a positive amount, a loyalty transaction on the presenter and
            // isAlrajhiAllowed all at once.
            if (mukafaaAmount > 0.0 && presenter!!.hasLoyaltyTransaction() && presenter!!.isAlrajhiAllowed()) {
                var mukafaaText = PriceFormatter.formatNumber(mukafaaAmount).toString()
                // Adds a minus sign unless the text is "0" or already negative, so 15 becomes
                // "-15".
                if ("0" != mukafaaText && !mukafaaText.startsWith("-", false)) {
                    mukafaaText = "-" + mukafaaText
                }
                summary.tvMukafaaSar.text = mukafaaText
                mukafaaGroup.visibility = View.VISIBLE
            } else {
                mukafaaGroup.visibility = View.GONE
            }
        }

        // With points redeemed, the points input loses focus and the redeemed row is filled. Every
        // "x" in the translated label is replaced by the count, so the default gives "(120) pts
        // redeemed".
        if (pointsRedeemed > 0) {
            (binding!!.lyLoyalty.etPoints as EditText).clearFocus()

            binding!!.lyPaymentSummary.grpRedeemedPoints.show()
            binding!!.lyPaymentSummary.tvRedeemPointsLabel.text = GeneralUtils.getTranslatedChecked(
                "redeemed_label", "(x) pts redeemed", "getTranslations(...)"
            )!!.replace("x", pointsRedeemed.toString())

            // The equivalent amount is capped at the presenter's subtotal: 30 redeemed against a
            // subtotal of 25 shows 25.
            val redeemedChargeAmount = Math.min(redeemedAmount, presenter!!.calculateSubtotal())
            binding!!.lyPaymentSummary.tvRedeemPointsEquiv.text = formatter.formatCurrency(redeemedChargeAmount, true)
        } else {
            binding!!.lyPaymentSummary.grpRedeemedPoints.hide()
        }

        // A zero total paid by points shows the loyalty container when there is no delivery
        // charge. When points cover exactly the subtotal but a delivery charge remains, the
        // payment type is reset to NONE and the payment row is redrawn. Any other case reloads the
        // payment types on every pass.
        if (total == 0.0 && pointsRedeemed > 0) {
            if (deliveryCharge <= 0.0) {
                (binding!!.lyLoyalty.loyaltyPointsPaymentContainer as MaterialCardView).visibility = View.VISIBLE
            } else if (subtotal == redeemedAmount && deliveryCharge > 0.0) {
                SessionStore.getInstance().setOrderPaymentType(PaymentType.NONE)
                updatePaymentMethodUi()
            }
        } else {
            presenter!!.loadPaymentTypes()
        }

        val formattedTotal = formatter.formatCurrency(total, false)
        val currentTotal = formatter.formatCurrency(total, false)

        remainingDiscount = discountLeft
        // payableSubtotal subtracts Mukafaa only when the amount is positive.
        payableSubtotal = if (mukafaaAmount > 0.0) subtotal - mukafaaAmount else subtotal

        binding!!.tvDiscountedPrice.text = currentTotal
        binding!!.lyPaymentSummary.tvTotal.text = formattedTotal
        totalAmount = total

        // The original price is the subtotal plus the delivery charge for delivery orders. For
        // example, subtotal 50, delivery 10, discount 5 and total 55 shows 60. It is hidden when
        // it equals the total or when the discount is 0.
        var originalTotal = subtotal
        if (isDelivery) {
            originalTotal += deliveryCharge
        }
        val originalTotalText = formatter.formatCurrency(originalTotal, false)

        if (total == originalTotal || discount == 0.0) {
            binding?.tvOriginalPrice?.hide()
        } else {
            binding?.tvOriginalPrice?.show()
            binding?.tvOriginalPrice?.text = originalTotalText
        }
        isPriceUpdating = false
    }

    /**
     * A successful goSell charge is confirmed with the presenter using the charge id and true.
     */
    override fun paymentSucceed(charge: Charge) {
        Logger2.log("Acme Burger - Order ID: " + presenter!!.orderId + " -> Tap Card Payment Success")
        presenter!!.confirmCharge(charge.id, true)
    }

    /**
     * With a charge present, the log cause embeds the charge as JSON, the charge is confirmed as
     * failed, and the method returns without a dialog. Without a charge, the gateway name doubles
     * as the cause and the failure dialog is shown.
     */
    override fun paymentFailed(charge: Charge?) {
        Logger2.logError("Acme Burger - Order ID: " + presenter!!.orderId + " -> Tap Card Payment Failed")
        if (charge != null) {
            val level = MessageSeverity.ERROR
            val currentOrderId = orderId
            val message = presenter!!.getPaymentGatewayName()
            val cause = "Card Payment Failed (Charge: " + Gson().toJson(charge) + ")"
            if (currentOrderId != null) {
                val logObject = AppHelper.buildLogPayload(level)
                // order-id is sent through toIntOrNull, so a non-numeric id is sent as a null
                // property.
                logObject.addProperty("order-id", currentOrderId.toIntOrNull())
                logObject.addProperty("message", message)
                logObject.addProperty("cause", cause)
                AppHelper.sendLog(logObject)
            }
            presenter!!.confirmCharge(charge.id, false)
            return
        }
        val level = MessageSeverity.ERROR
        val currentOrderId = orderId
        val message = presenter!!.getPaymentGatewayName()
        if (currentOrderId != null) {
            val logObject = AppHelper.buildLogPayload(level)
            logObject.addProperty("order-id", currentOrderId.toIntOrNull())
            logObject.addProperty("message", message)
            logObject.addProperty("cause", message)
            AppHelper.sendLog(logObject)
        }
        showCardFailedDialog()
    }

    override fun paymentInitiated(charge: Charge?) { }

    // Tap Payment Callbacks
    override fun cardTokenizedSuccessfully(token: Token) { }

    override fun cardTokenizedSuccessfully(token: Token, isSaveCardEnabled: Boolean) { }

    override fun authorizationSucceed(authorize: Authorize) { }

    /**
     * Authorization failures send the gateway name as both message and cause, then reuse the
     * card-failure dialog.
     */
    override fun authorizationFailed(authorize: Authorize) {
        val level = MessageSeverity.ERROR
        val currentOrderId = orderId
        val message = presenter!!.getPaymentGatewayName()
        if (currentOrderId != null) {
            val logObject = AppHelper.buildLogPayload(level)
            logObject.addProperty("order-id", currentOrderId.toIntOrNull())
            logObject.addProperty("message", message)
            logObject.addProperty("cause", message)
            AppHelper.sendLog(logObject)
        }
        showCardFailedDialog()
    }

    override fun cardSaved(charge: Charge) { }

    override fun cardSavingFailed(charge: Charge) { }

    /**
     * Uses the same log-then-dialog sequence as authorizationFailed. The log is skipped while
     * orderId is null, but the dialog still appears.
     */
    override fun invalidCardDetails() {
        val level = MessageSeverity.ERROR
        val currentOrderId = orderId
        val message = presenter!!.getPaymentGatewayName()
        if (currentOrderId != null) {
            val logObject = AppHelper.buildLogPayload(level)
            logObject.addProperty("order-id", currentOrderId.toIntOrNull())
            logObject.addProperty("message", message)
            logObject.addProperty("cause", message)
            AppHelper.sendLog(logObject)
        }
        showCardFailedDialog()
    }

    override fun userEnabledSaveCardOption(isCardEnabled: Boolean) { }

    /**
     * An invalid customer id follows the same log-then-dialog path as the other session failures.
     */
    override fun invalidCustomerID() {
        val level = MessageSeverity.ERROR
        val currentOrderId = orderId
        val message = presenter!!.getPaymentGatewayName()
        if (currentOrderId != null) {
            val logObject = AppHelper.buildLogPayload(level)
            logObject.addProperty("order-id", currentOrderId.toIntOrNull())
            logObject.addProperty("message", message)
            logObject.addProperty("cause", message)
            AppHelper.sendLog(logObject)
        }
        showCardFailedDialog()
    }

    /**
     * An invalid transaction mode is logged and answered with the card-failure dialog, like the
     * other session failures.
     */
    override fun invalidTransactionMode() {
        val level = MessageSeverity.ERROR
        val currentOrderId = orderId
        val message = presenter!!.getPaymentGatewayName()
        if (currentOrderId != null) {
            val logObject = AppHelper.buildLogPayload(level)
            logObject.addProperty("order-id", currentOrderId.toIntOrNull())
            logObject.addProperty("message", message)
            logObject.addProperty("cause", message)
            AppHelper.sendLog(logObject)
        }
        showCardFailedDialog()
    }

    override fun savedCardsList(cardsList: CardsList) { }

    override fun sessionIsStarting() { }

    override fun sessionHasStarted() { }

    /**
     * The cancellation is logged at INFO and then at WARNING. No dialog is shown and the payment
     * type is not changed.
     */
    override fun sessionCancelled() {
        AppHelper.logOrderError(MessageSeverity.INFO, this.orderId, presenter!!.getPaymentGatewayName(), "Card Payment sessionCancelled")
        AppHelper.logOrderError(MessageSeverity.WARNING, this.orderId, presenter!!.getPaymentGatewayName(), "Card Payment sessionCancelled")
    }

    override fun asyncPaymentStarted(charge: Charge) { }

    /**
     * The cause includes the SDK error as JSON when one is given; otherwise the gateway name is
     * used. The failure dialog is shown in both cases.
     */
    override fun sdkError(sdkError: GoSellError?) {
        Logger2.logError("Acme Burger - Order ID: " + presenter!!.orderId + " -> Tap Card Payment SDK Error")
        if (sdkError != null) {
            val level = MessageSeverity.ERROR
            val currentOrderId = orderId
            val message = presenter!!.getPaymentGatewayName()
            val cause = "Card Payment Failed (Reason: sdkError " + Gson().toJson(sdkError) + ")"
            if (currentOrderId != null) {
                val logObject = AppHelper.buildLogPayload(level)
                logObject.addProperty("order-id", currentOrderId.toIntOrNull())
                logObject.addProperty("message", message)
                logObject.addProperty("cause", cause)
                AppHelper.sendLog(logObject)
            }
        } else {
            val level = MessageSeverity.ERROR
            val currentOrderId = orderId
            val message = presenter!!.getPaymentGatewayName()
            if (currentOrderId != null) {
                val logObject = AppHelper.buildLogPayload(level)
                logObject.addProperty("order-id", currentOrderId.toIntOrNull())
                logObject.addProperty("message", message)
                logObject.addProperty("cause", message)
                AppHelper.sendLog(logObject)
            }
        }
        showCardFailedDialog()
    }

    /**
     * A session that fails to start is logged with the gateway name and shows the card-failure
     * dialog.
     */
    override fun sessionFailedToStart() {
        val level = MessageSeverity.ERROR
        val currentOrderId = orderId
        val message = presenter!!.getPaymentGatewayName()
        if (currentOrderId != null) {
            val logObject = AppHelper.buildLogPayload(level)
            logObject.addProperty("order-id", currentOrderId.toIntOrNull())
            logObject.addProperty("message", message)
            logObject.addProperty("cause", message)
            AppHelper.sendLog(logObject)
        }
        showCardFailedDialog()
    }

    override fun googlePayFailed(message: String?) { }

    /**
     * The backend message is embedded in the cause, while the log message field carries the
     * gateway name.
     */
    override fun backendUnknownError(message: String) {
        val level = MessageSeverity.ERROR
        val currentOrderId = orderId
        val failureMessage = presenter!!.getPaymentGatewayName()
        val cause = "Card Payment Failed (Reason: backendUnknownError $message)"
        if (currentOrderId != null) {
            val logObject = AppHelper.buildLogPayload(level)
            logObject.addProperty("order-id", currentOrderId.toIntOrNull())
            logObject.addProperty("message", failureMessage)
            logObject.addProperty("cause", cause)
            AppHelper.sendLog(logObject)
        }
        showCardFailedDialog()
    }

    /**
     * While the points input has focus, back only clears that focus; otherwise the screen
     * finishes. resetLoyaltyState runs in every case, including a null binding.
     */
    fun handleBackPress() {
        val currentBinding = binding
        if (currentBinding != null) {
            val loyaltyLayout = currentBinding.lyLoyalty
            if (loyaltyLayout != null) {
                val pointsInput = loyaltyLayout.etPoints as EditText
                if (pointsInput.hasFocus()) {
                    pointsInput.clearFocus()
                } else {
                    finish()
                }
            }
        }
        presenter?.resetLoyaltyState()
    }

    // Location Handlers
    fun openDirections(orderLocation: LatLng) {
        // Builds a driving-directions URI with api=1 and the order location as "lat,lng". The
        // empty path segment adds a trailing slash after "dir".
        val uri = Uri.Builder()
            .scheme("https")
            .authority("www.google.com")
            .appendPath("maps")
            .appendPath("dir")
            .appendPath("")
            .appendQueryParameter("api", "1")
            .appendQueryParameter("travelmode", "driving")
            .appendQueryParameter("destination", "${orderLocation.latitude},${orderLocation.longitude}")

        // The origin is added only when AppUtils reports location as available, and it is taken
        // from the order coordinates in SessionStore.
        if (AppUtils.isLocationAvailable()) {
            uri.appendQueryParameter(
                "origin",
                "${SessionStore.getInstance().getOrderLatitude()},${SessionStore.getInstance().getOrderLongitude()}"
            )
        }
        // Without an app to handle the view intent, the resulting exception is printed and the
        // screen stays as it is.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri.build()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Views Implementation
    override fun setupViews() {
        // Caches the order type in the field; the order type icon block below reads SessionStore
        // again instead of this field.
        orderType = SessionStore.getInstance().getOrderType()

        binding!!.lySelectedPayment.cardTitle.setOnClickListener(CheckoutClickListener(this, 0))

        val store = SessionStore.getInstance().getOrderStore()
        if (store != null && store.attributes != null) {
            val image = store.attributes.image
            if (image != null) {
                // hasStoreImage stays false when the store, its attributes or its image is null.
                hasStoreImage = image.length > 0
            }
        }

        binding!!.tvMobileNumber.text = "+" + SessionStore2.getInstance().getCustomer().attributes.mobile
        binding!!.toolbar.btnBack.setOnClickListener(CheckoutClickListener(this, 1))

        // The first order submission uses 0 points and only happens when a store is set.
        if (SessionStore.getInstance().getOrderStore() != null) {
            presenter!!.submitOrderAsync(false, SessionStore.getInstance().getOrderStore(), null, 0, false)
        }

        // Re-registers the keyboard visibility listener for this screen
        val keyboardCallback = KeyboardToggleCallback(this, 1)
        // The static listener map is keyed by callback. A stored listener under an equal key is
        // cleared, removed from its view tree observer and dropped before a new one is stored, so
        // at most one listener stays registered per key.
        val keyboardListeners = KeyboardVisibilityListener.listeners
        if (keyboardListeners.containsKey(keyboardCallback)) {
            val existing = keyboardListeners[keyboardCallback] as KeyboardVisibilityListener
            existing.callback = null
            existing.rootView.viewTreeObserver.removeOnGlobalLayoutListener(existing)
            keyboardListeners.remove(keyboardCallback)
        }
        keyboardListeners[keyboardCallback] = KeyboardVisibilityListener(this, keyboardCallback)

        // Delivery orders show the address line and the instructions, and the instructions view is
        // hidden when they are null or empty. Other orders show the store name.
        if (orderType == OrderType.DELIVERY) {
            binding!!.groupDeliveryInstruction.show()
            val orderAddress = SessionStore.getInstance().getOrderAddress()
            if (orderAddress != null) {
                binding!!.tvBranchName.text = orderAddress.attributes.line1
                val deliveryInstructions = orderAddress.attributes.instructions
                binding!!.tvDeliveryInstruction.text = deliveryInstructions
                binding!!.tvDeliveryInstruction.isVisible = !deliveryInstructions.isNullOrEmpty()
            }
        } else {
            binding!!.groupDeliveryInstruction.hide()
            if (SessionStore.getInstance().getOrderStore() != null) {
                binding!!.tvBranchName.text = SessionStore.getInstance().getOrderStore().attributes.name
            }
        }

        // Order type icon
        when (SessionStore.getInstance().getOrderType()) {
            // DRIVE_THRU reuses the "pickup" text with its own icon. Order types not listed leave
            // the text and icon unchanged.
            OrderType.PICKUP -> {
                StringFormatter.setTranslatedText("pickup", "Pickup", binding!!.tvOrderType)
                binding!!.ivOrderType.setImageResource(2131231653)
            }
            OrderType.DINE_IN -> {
                binding!!.tvOrderType.text = SessionStore.getInstance().translate("dine_in")
                binding!!.ivOrderType.setImageResource(2131231578)
            }
            OrderType.DELIVERY -> {
                StringFormatter.setTranslatedText("delivery_address", "Delivery Address", binding!!.tvOrderType)
                binding!!.ivOrderType.setImageResource(2131231570)
            }
            OrderType.ELVETRO -> {
                StringFormatter.setTranslatedText("elvetro_pickup", "Elvetro", binding!!.tvOrderType)
                binding!!.ivOrderType.setImageResource(2131231760)
            }
            OrderType.DRIVE_THRU -> {
                StringFormatter.setTranslatedText("pickup", "Pickup", binding!!.tvOrderType)
                binding!!.ivOrderType.setImageResource(2131231761)
            }
            else -> { }
        }

        binding!!.placeOrder.setOnClickListener(CheckoutClickListener(this, 2))

        (binding!!.lyLoyalty.loyaltySwitch as SwitchCompat).setOnCheckedChangeListener(CheckoutSwitchListener(this, 0))

        val loyalty = SessionStore2.getInstance().getLoyalty()
        // The loyalty coroutine is launched in lifecycleScope even when loyalty is null.
        CoroutineLauncher.launch(lifecycleScope, null, null, LoyaltyCoroutine(this, loyalty, null, 20), 3)
        if (loyalty != null && loyalty.attributes != null) {
            remoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigListener(15, this, loyalty))

            val balance = loyalty.attributes.currentBalanceAmount
            var pointsString = AppUtils.formatNumber(SessionStore2.getInstance().getLoyalty().attributes.currentBalance) ?: ""
            val mokafaaPointsLabel = GeneralUtils.getTranslatedChecked(
                "loyalty_points_payment_label", "(x) Points ((y))", "getTranslations(...)"
            )
            // A whole-number balance amount uses the raw currentBalance text; otherwise the
            // formatted points text is used, or "0" when that is empty. The label fills "(x)" with
            // the points and "(y)" with the formatted amount, giving "120 Points (amount)" for the
            // default label.
            if (balance.toInt().toDouble() == balance) {
                pointsString = SessionStore2.getInstance().getLoyalty().attributes.currentBalance.toString()
            } else if (pointsString.isEmpty()) {
                pointsString = "0"
            }
            // mokafaaPointsLabel!! throws if the translation helper returns null.
            val finalMokafaaPoints = mokafaaPointsLabel!!.replace("(x)", pointsString)
            val mokafaaPointsValue = AppHelper.priceFormatter.formatCurrency(balance, false).toString()
            (binding!!.lyLoyalty.tvLoyaltyPoints as AppCompatTextView).text =
                finalMokafaaPoints.replace("(y)", mokafaaPointsValue)
        }

        val customerObj = SessionStore2.getInstance().getCustomer()
        // Guest accounts are matched case-insensitively and never count as customer accounts.
        val isCustomerAccount = SessionStore2.getInstance().hasCustomer() &&
            !customerObj.attributes.accountType.equals("guest", ignoreCase = true)

        // Picks delivery or pickup payment types by order type, and also sets the branch name
        // again. Any exception, such as a missing store, is printed and leaves the loyalty
        // container and icon visibility unchanged.
        try {
            var paymentTypes = SessionStore.getInstance().getApplication().attributes.deliverPaymentTypes
            if (SessionStore.getInstance().getOrderType() != OrderType.DELIVERY) {
                paymentTypes = SessionStore.getInstance().getApplication().attributes.pickupPaymentTypes
                binding!!.tvBranchName.text = SessionStore.getInstance().getOrderStore().attributes.name
            } else if (SessionStore.getInstance().getOrderAddress() != null) {
                binding!!.tvBranchName.text = SessionStore.getInstance().getOrderAddress().attributes.line1
            }

            // Loyalty payment needs a non-guest customer, LOYALTY among the allowed types and a
            // positive totalPrice from the intent.
            val mobileLoyaltyEnabled = isCustomerAccount && paymentTypes.contains(PaymentType.LOYALTY) && totalPrice > 0.0
            binding!!.lyLoyalty.loyaltyPointsPaymentContainer.isVisible = mobileLoyaltyEnabled
            binding!!.ivOrderType.isVisible = hasStoreImage
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The Mukafaa section is shown only when the presenter allows it; the shared switch
        // listener is attached either way.
        val alrajhiLayout = binding!!.lyPayment
        val currentPresenter = presenter
        alrajhiLayout.root.visibility =
            if (currentPresenter?.isAlrajhiAllowed() == true) View.VISIBLE else View.GONE
        alrajhiLayout.alrahjiSwitch.setOnCheckedChangeListener(mukafaaSwitchListener)

        binding?.lyLoyalty?.let {
            val pointsInput = it.etPoints as EditText
            pointsInput.setOnEditorActionListener(EditorActionHandler(pointsInput, 0))
        }
    }

    override fun setupFonts() {}

    /**
     * Sets the payment row from SessionStore and the saved "CustomerCard" preference, then enables
     * or blocks the loyalty and Mukafaa sections by payment type.
     */
    fun updatePaymentMethodUi() {
        val paymentType = SessionStore.getInstance().getOrderPaymentType()
        val preferences = SessionStore.getInstance().preferences
        var customerCard: CustomerCard? = null
        val cardJson = preferences.getString("CustomerCard", null)
        if (cardJson != null) {
            customerCard = GsonProvider.get().fromJson(cardJson, CustomerCard::class.java)
        }

        run paymentMethod@{
            // A saved default card wins whenever CARD is allowed for the order type. Its JSON and
            // the CARD type are written into SessionStore, and the labelled block is left early,
            // but the blocker section below still runs.
            if (customerCard != null && customerCard.attributes.isDefault) {
                val paymentTypes = SessionStore.getInstance().getApplication().attributes
                val storePaymentTypes: ArrayList<PaymentType>

                if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
                    storePaymentTypes = ArrayList(paymentTypes.deliverPaymentTypes)
                } else {
                    storePaymentTypes = ArrayList(paymentTypes.pickupPaymentTypes)
                }

                if (storePaymentTypes.contains(PaymentType.CARD)) {
                    val cardDisplay = getCardIconAndLabel(customerCard)
                    SessionStore.getInstance().setOrderCardJson(Gson().toJson(customerCard))
                    SessionStore.getInstance().setOrderPaymentType(PaymentType.CARD)

                    binding!!.lySelectedPayment.cardIcon.setImageResource(cardDisplay.first)
                    binding!!.lySelectedPayment.selectedCardNumber.text =
                        cardDisplay.second + customerCard.attributes.last4Digits
                    return@paymentMethod
                }
            }

            // NONE shows a placeholder icon and "-" as the selection.
            if (paymentType == PaymentType.NONE) {
                binding!!.lySelectedPayment.selectedCardNumber.visibility = View.VISIBLE
                binding!!.lySelectedPayment.cardIcon.visibility = View.VISIBLE
                binding!!.lySelectedPayment.cardIcon.setImageResource(2131231723)
                binding!!.lySelectedPayment.selectedCardNumber.text = "-"
            } else {
                binding!!.lySelectedPayment.selectedCardNumber.visibility = View.VISIBLE
                binding!!.lySelectedPayment.cardIcon.visibility = View.VISIBLE
            }

            if (paymentType == PaymentType.CASH) {
                GeneralUtils.setTextViewWithArgs("cash_on_pickup", "Cash", binding!!.lySelectedPayment.selectedCardNumber)
                binding!!.lySelectedPayment.cardIcon.setImageResource(2131231537)
            } else if (paymentType == PaymentType.CARD) {
                if (customerCard != null) {
                    val cardDisplay = getCardIconAndLabel(customerCard)
                    binding!!.lySelectedPayment.cardIcon.setImageResource(cardDisplay.first)
                    binding!!.lySelectedPayment.selectedCardNumber.text =
                        cardDisplay.second + customerCard.attributes.last4Digits
                } else {
                    GeneralUtils.setTextViewWithArgs("card", "Card", binding!!.lySelectedPayment.selectedCardNumber)
                    binding!!.lySelectedPayment.cardIcon.setImageResource(2131231536)
                }
            } else if (paymentType == PaymentType.CARD_ON_DELIVERY || paymentType == PaymentType.CARD_ON_PICKUP) {
                binding!!.lySelectedPayment.selectedCardNumber.text =
                    if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY)
                        SessionStore.getInstance().translateOrDefault("card_on_delivery", "Card on delivery")
                    else
                        SessionStore.getInstance().translateOrDefault("card_on_pickup", "Card on Pickup")
                binding!!.lySelectedPayment.cardIcon.setImageResource(2131231538)
            }
        }

        binding?.let { b ->
            val alrajhiBlocker = b.alrajhiBlocker
            val loyaltyBlocker = b.loyaltyBlocker
            val alrajhiContainer = b.lyPayment.root
            val loyaltyContainer = b.lyLoyalty.root
            // CASH, NONE and CARD_ON_DELIVERY block the loyalty and Mukafaa sections. Every other
            // type, including CARD_ON_PICKUP, enables them.
            if (SessionStore.getInstance().getOrderPaymentType() != PaymentType.CASH &&
                SessionStore.getInstance().getOrderPaymentType() != PaymentType.NONE &&
                SessionStore.getInstance().getOrderPaymentType() != PaymentType.CARD_ON_DELIVERY
            ) {
                loyaltyContainer.alpha = 1.0f
                alrajhiContainer.alpha = 1.0f
                loyaltyBlocker.visibility = View.GONE
                alrajhiBlocker.visibility = View.GONE
            } else {
                // Besides dimming to 0.5 alpha, both switches are unchecked. Their listeners stay
                // attached here, unlike in applyMukafaa, so unchecking a checked switch notifies
                // them.
                alrajhiBlocker.visibility = View.VISIBLE
                loyaltyBlocker.visibility = View.VISIBLE
                loyaltyContainer.alpha = 0.5f
                alrajhiContainer.alpha = 0.5f
                (binding!!.lyLoyalty.loyaltySwitch as SwitchCompat).isChecked = false
                binding!!.lyPayment.alrahjiSwitch.isChecked = false
            }
        }
    }

    override fun setupTranslations() {
        GeneralUtils.setTextWithArgs("checkout", "Checkout", binding!!.toolbar.title)
        GeneralUtils.setTextWithArgs("mokafaa_disabled", "This option only work for online payments", binding!!.lyPayment.alrhajiDisabledMessage)
        GeneralUtils.setTextWithArgs("loyalty_disabled", "Loyalty points only work for Online Payments type", binding!!.lyLoyalty.loyaltyDisabledMessage as TextView)
        StringFormatter.setTranslatedText("edit", "Edit", binding!!.lySelectedPayment.cardTitle)
        StringFormatter.setTranslatedText("delivery_instructions", "Delivery Instruction", binding!!.tvDeliveryInstructionLabel)
        StringFormatter.setTranslatedText("payment_method_not_caps", "Payment Method", binding!!.lySelectedPayment.cardType)
        GeneralUtils.setTextWithArgs("points", "Points", binding!!.lyLoyalty.tvPointsLabel as TextView)
        GeneralUtils.setTextWithArgs("sar_amount", "SAR Amount", binding!!.lyLoyalty.tvSarAmountLabel as TextView)
        binding?.lyPaymentSummary?.let { GeneralUtils.setTextViewWithArgs("payment_summary", "Payment Summary", it.tvPaymentLabel) }
        GeneralUtils.setTextViewWithArgs("discount", "Discount", binding!!.lyPaymentSummary.tvDiscountLabel)
        (binding!!.lyLoyalty.tvLoyaltyPointsLabel as AppCompatTextView).text =
            SessionStore.getInstance().translateOrDefault("use_loyalty_points_not_caps", "Use Loyalty Points")

        // This local orderType shadows the field of the same name.
        val orderType = SessionStore.getInstance().getOrderType()

        // Promised times come from the order store; a missing store or time delta is caught and
        // leaves the labels unset.
        try {
            if (orderType == OrderType.DELIVERY) {
                binding!!.tvTimeLabel.text = SessionStore.getInstance().translateOrDefault("delivery_time", "Delivery Time")
                val deliveryTime = SessionStore.getInstance().getOrderStore().attributes.promisedTimeDelta.delivery.toString()
                binding!!.tvWithin.text = SessionStore.getInstance().translateOrDefault("within_mins", "Within (x) mins").replace("(x)", deliveryTime)
            } else {
                binding!!.tvTimeLabel.text = SessionStore.getInstance().translateOrDefault("pickup_time", "Pickup Time")
                val pickupTime = SessionStore.getInstance().getOrderStore().attributes.promisedTimeDelta.pickup.toString()
                binding!!.tvWithin.text = SessionStore.getInstance().translateOrDefault("within_mins", "Within (x) mins").replace("(x)", pickupTime)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        GeneralUtils.setButtonTextWithArgs("place_order", "Place Order", binding!!.placeOrder)
        binding!!.lyPaymentSummary.tvSubtotalLabel.text = SessionStore.getInstance().translate("subtotal")
        // Colons are stripped from the translated total label.
        binding!!.lyPaymentSummary.tvTotalLabel.text = SessionStore.getInstance().translateOrDefault("total_label", "Total").replace(":", "")
        StringFormatter.setTranslatedText("delivery_instructions", "Delivery Instruction", binding!!.tvDeliveryInstructionLabel)
        binding!!.lyPaymentSummary.tvSubtotalLabel.text = SessionStore.getInstance().translate("subtotal")
        binding!!.lyPaymentSummary.tvDiscountLabel.text = SessionStore.getInstance().translate("promo_discount")
        StringFormatter.setTranslatedText("total_is_inclusive_vat", "Total is inclusive of VAT", binding!!.totalVatDescription)
        binding?.lyPayment?.let {
            GeneralUtils.setTextWithArgs("alrhaji_label", "Al Rhaji Bank (Mokafa's Rewards)", it.tvAlrhajiLabel)
            GeneralUtils.setTextWithArgs(
                "alrhaji_description",
                "The user has to be a registered mobile number with Mokafa'a Al Rajhi Program, otherwise the redemption will not be successful.",
                it.tvAlrhajiDescription
            )
        }
        GeneralUtils.setTextViewWithArgs("delivery_charge", "Delivery Charges", binding!!.lyPaymentSummary.tvDeliveryChargeLabel)
        StringFormatter.setTranslatedText("total_is_inclusive_vat", "Total is inclusive of VAT", binding!!.totalVatDescription)
        GeneralUtils.setTextViewWithArgs("mokafaa_points", "Mokafa\u2019a Points", binding!!.lyPaymentSummary.tvMukafaaLabel)
    }

    override fun onMonthChanged(view: MaterialCalendarView?, calendarDay: CalendarDay?) { }

    override fun onCartUpdated() { }
    override fun showItems(list: ArrayList<*>?) { }
    override fun showFieldErrors(list: ArrayList<String>?) { }
    /**
     * Both analytics calls use the presenter's cartItems, not the orderedItem list passed in.
     */
    override fun showCartItems(total: Double, orderedItem: ArrayList<*>) {
        CartHelper.logPurchase(this, presenter!!.cartItems, total)
        app.maps.remote.CheckoutAppEvents.logInitiatedCheckout(this, presenter!!.cartItems, total)
    }
    override fun logEvent(eventName: String?, eventAttributes: HashMap<*, *>, itemId: String?, price: Double) {
        // The attribute map is cast unchecked to String keys and values before being logged as an
        // ItemPurchased metric.
        logEventAttributesMetric("ItemPurchased", eventAttributes as HashMap<String, String>, "Price", price)
    }
    override fun showValidationErrors(promotionId: String, promotionName: String, orderedItems: ArrayList<*>) {
        CartHelper.logPromotion(this, promotionId, promotionName, presenter!!.cartItems)
    }
    /**
     * Handler() binds to the calling thread's looper, so MoyasarLaunchRunnable mode 1 runs on that
     * thread after this call returns.
     */
    override fun showPaymentDetails(orderId: String, menuItems: String, amount: Double, apiKey: String) {
        val handler = Handler()
        handler.post(MoyasarLaunchRunnable(this, orderId, amount, menuItems, apiKey, 1))
    }
    /**
     * Posts ActionTask mode 2 with the id, token and secret; exceptions while posting are printed
     * and ignored.
     */
    override fun showCardPayment(orderId: String, id: String, token: String, secret: String) {
        try {
            val handler = Handler()
            handler.post(ActionTask(this, id, token, secret, 2))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * The notification appears only when the prayer flag is set.
     */
    override fun showPickupTime(prayerTime: PrayerTime) {
        if (prayerTime.prayer) {
            FirebaseService.showNotification(this, SessionStore.getInstance().translateOrDefault("prayer_time_notification", "Prayer Time"))
        }
    }
    override fun showAmountMessage(amount: Double, orderId: String) {
        // The "tap" gateway's card order (CallbackDispatcher 3) is paid in goSell's session with this screen as its
        // delegate, set up as PaymentActivity's and OrderSummaryActivity's showAmountMessage do; the callbacks above
        // confirm the charge with the presenter.
        GoSellSDK.init(this, SessionStore.getInstance().getCountry()?.tapLive ?: "", packageName)
        GoSellSDK.setLocale(this, DynamicHolder.getInstance().languageCode)
        val session = SDKSession()
        session.addSessionDelegate(this)
        session.instantiatePaymentDataSource()
        session.setTransactionCurrency(TapCurrency(SessionStore.getInstance().getConcept().getCurrencyCode()))
        val user = SessionStore2.getInstance().getCustomer()
        // The dialing code loses its "+", and the mobile number loses its "+" and then the leading
        // code. For example, code "+966" and mobile "+966501234567" give "966" and "501234567".
        val code = SessionStore.getInstance().getConcept().getDialingCode().replace("+", "")
        val phone = PhoneNumber(code, user.attributes.mobile.replace("+", "").removePrefix(code))
        session.setCustomer(company.tap.gosellapi.open.models.Customer.CustomerBuilder(null).email(user.attributes.email)
            .firstName(user.attributes.firstName).lastName(user.attributes.lastName).metadata(user.id).phone(phone).build())
        // BigDecimal.valueOf uses the double's string form, so 25.5 becomes exactly 25.5.
        session.setAmount(BigDecimal.valueOf(amount))
        // The reference combines the current time in milliseconds and the order id, so every
        // session started for the same order gets a different value.
        session.setPaymentReference(Reference(packageName, "tap", "card", orderId, System.currentTimeMillis().toString() + " _ " + orderId, orderId))
        session.isUserAllowedToSaveCard(false)
        // 3-D Secure is required and card saving is disabled for every session started here.
        session.isRequires3DSecure(true)
        session.setTransactionMode(TransactionMode.PURCHASE)
        session.setPostURL("https://api.ordering.example/webhook/tap/feedback")
        // Results come back through the SessionDelegate methods above, because this screen was
        // added as the delegate.
        session.start(this)
    }
    override fun showTermsText(isValid: Boolean, message: SpannedString?) { }
    override fun onPaymentCancelled() { }
    /**
     * Stores the order id on the screen and as the last order id in SessionStore, shows the
     * loading dialog, then runs PaymentCompletionTask mode 0 after 2300 ms.
     */
    override fun showOrderType(orderType: OrderType, orderId: String) {
        this.orderId = orderId
        SessionStore.getInstance().setLastOrderId(orderId)
        try {
            showLoadingDialog()
            val handler = Handler()
            handler.postDelayed(PaymentCompletionTask(this, 0), 2300L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Any object that is not a CheckoutPresenter throws ClassCastException; null clears the
     * presenter.
     */
    override fun setPresenter(presenter: Any?) {
        this.presenter = presenter as CheckoutPresenter?
    }
    override fun showLoading() { }
}
