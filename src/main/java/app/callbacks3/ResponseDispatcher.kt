/*
 * Handles three kinds of callback in one class: success and error results, a Facebook Graph user
 * request, and window-inset dispatch for a ViewPager, with an integer kind fixed at construction
 * picking the branch that runs. Each constructor fills target and payload with what that kind's
 * branch later casts to, such as a presenter, view, callback, emitter, Store or Rect, so a kind
 * paired with other objects throws ClassCastException. For several kinds onSuccess sends parse
 * failures to onError on the same instance, so both read the same fields. Session-wide state goes
 * through SessionStore, and a companion counter throttles thread-id lookups.
 */
package app.callbacks3

import android.content.Context
import android.graphics.Rect
import android.os.Process
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.room.RoomDatabase
import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsEvent
import app.cart.CartPresenter
import io.reactivex.ObservableEmitter
import app.core3.CallbackDispatcher
import app.menu.callbacks2.MenuDataCallback
import logging.Logger2
import app.core3.CallbackDispatcher as FilterHolder
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import app.solo.ResultCallback
import mapping.AnalyticsItemMapper
import json.GsonProvider
import com.google.gson.reflect.TypeToken
import com.zenmefen.auth.views.SignInActivity
import com.zenmefen.checkout.OtpResponseHandler
import com.zenmefen.digitalcoupons.DigitalCouponsView
import com.zenmefen.menu.MenuPresenter
import com.zenmefen.menu.MenuView
import com.zenmefen.model.CampaignToAdd
import com.zenmefen.model.ErrorMsgItem
import com.zenmefen.model.payment.OTPData
import com.zenmefen.model.payment.OTPResponse
import com.zenmefen.order.StoresPresenter
import com.zenmefen.payment.CheckoutPresenter
import com.zenmefen.payment.PaymentView
import com.zenmefen.subscription.premade.views.PreMadeStep1Activity
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.MessageSeverity
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Promotion
import com.ixravel.solosdk.api.models.objects.Store
import java.util.ArrayList
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One instance serves one pending result; how target and payload are read depends on kind rather
 * than on the type of the instance.
 */
class ResponseDispatcher : OnApplyWindowInsetsListener, ResultCallback, GraphRequest.GraphJSONObjectCallback {

    /**
     * Selects the when branch in onError and onSuccess; any value not listed there falls to the
     * else branch, which treats target as a CheckoutPresenter.
     */
    @JvmField
    val kind: Int
    /**
     * Untyped per-kind state, for example a Rect for kind 0, the OtpResponseHandler for kind 4,
     * the emitter for kind 16 and the Promotion for kind 25.
     */
    @JvmField
    var payload: Any? = null
    /**
     * Untyped per-kind state, usually the presenter, view holder or callback that receives the
     * result; for kind 15 the roles swap, so the presenter sits in payload while target holds a
     * fallback Store.
     */
    @JvmField
    var target: Any? = null

    companion object {
        @JvmField
        var callCount: Int = 0
        /**
         * Last value read from Process.myTid(); it is 0 only until the first getThreadId call.
         */
        @JvmField
        var cachedThreadId: Int = 0

        // Refreshes the cached thread id only once every 8652795 calls.
        @JvmStatic
        fun getThreadId(): Int {
            // The remainder is taken before the increment, so the very first call (callCount 0)
            // refreshes, as do calls 8652795, 17305590 and so on; the calls in between return the
            // stored id.
            val idx = callCount % 8652795
            callCount++
            if (idx == 0) {
                cachedThreadId = Process.myTid()
            }
            return cachedThreadId
        }
    }

    /**
     * Lets the ViewPager apply insets to itself first, then hands the same insets to every page
     * and returns, per side, the smallest system-window inset any page left. Example: top inset
     * 48, page 0 returns top 0 and page 1 returns 48, so rect.top ends at 0 and the returned
     * insets have top 0. The Rect in payload is reused across passes but is reset from compat
     * before the loop, so values from an earlier pass do not carry over.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val viewPager = target as ViewPager
        val compat = ViewCompat.onApplyWindowInsets(view, insets)
        // If the ViewPager's own handling consumed the insets, the pages are not asked at all.
        if (compat.isConsumed) {
            return compat
        }
        val rect = payload as Rect
        rect.left = compat.systemWindowInsetLeft
        rect.top = compat.systemWindowInsetTop
        rect.right = compat.systemWindowInsetRight
        rect.bottom = compat.systemWindowInsetBottom
        val count = viewPager.childCount
        for (i in 0 until count) {
            // Each page gets the ViewPager's compat result, not what a sibling returned, so all
            // pages, which sit side by side, start from the same insets.
            val childResult = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), compat)
            rect.left = Math.min(childResult.systemWindowInsetLeft, rect.left)
            rect.top = Math.min(childResult.systemWindowInsetTop, rect.top)
            rect.right = Math.min(childResult.systemWindowInsetRight, rect.right)
            rect.bottom = Math.min(childResult.systemWindowInsetBottom, rect.bottom)
        }

        // Only the system-window insets are replaced; other inset types in compat pass through
        // unchanged.
        val inset = compat.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom)
        return inset
    }

    /**
     * Drops both references while kind stays; a later callback that casts either field to a
     * non-null type then throws.
     */
    fun clear() {
        target = null
        payload = null
    }

    /**
     * Shows or forwards an error for the pending call chosen by kind; onSuccess also calls this
     * with a JSONException or an empty string when parsing fails, so each branch receives those as
     * errorObj too.
     */
    override fun onError(errorObj: Any?) {
        when (kind) {
            // Add-to-favorites failure: the callback in target receives ErrorHandler's message,
            // built with the translated "error_add_to_favorites" text passed alongside the error.
            3 -> {
                Logger2.logError(errorObj)
                (target as MenuDataCallback).invoke(ErrorHandler.getErrorMessage(errorObj,
                    SessionStore.getInstance().translate("error_add_to_favorites"), null)
                )
            }
            // OTP request failure. Every path below sends one OTPResponse with success false to
            // the OtpResponseHandler in payload; the last ErrorMsgItem argument is false for the
            // invalid-OTP text and true when a server or ErrorHandler message is shown.
            4 -> {
                val responseCallback = payload as OtpResponseHandler
                // A non-JSONObject error, such as the JSONException passed from onSuccess, skips
                // parsing and yields the invalid-OTP message.
                if (errorObj is JSONObject)
                {
                    try {
                        AppHelper.logMessage(MessageSeverity.ERROR, errorObj.toString())

                        // get throws JSONException when "error" is absent, which jumps to the
                        // catch and yields the invalid-OTP message; "messages" is read with opt,
                        // so its absence only means the checks on "error" below are used.
                        var messageObj = errorObj.get("error")
                        val errorMessage = errorObj.opt("messages")
                        // Computed before branching so it is ready for the two non-1062 paths that
                        // show it.
                        val responseMessage = ErrorHandler.getErrorMessage(
                            messageObj!!,
                            SessionStore.getInstance().translate("an_error_occurred"), null
                        )
                        // A "messages" object takes priority over "error": errorCode "301" maps to
                        // the translated invalid-OTP text and any other code shows the server's
                        // "message" string. Both keys must be present, or getString throws into
                        // the catch.
                        if (errorMessage is JSONObject)
                        {
                            val baseMessage = errorMessage.getString("message")
                            val errorCode = errorMessage.getString("errorCode")
                            val errorMsgItem: ErrorMsgItem
                            if (errorCode == "301")
                            {
                                errorMsgItem =
                                    ErrorMsgItem(
                                        true,
                                        SessionStore.getInstance().translate("invalid_otp"),
                                        false
                                    )
                            }
                            else
                            {
                                errorMsgItem = ErrorMsgItem(true, baseMessage!!, true)
                            }
                            responseCallback.invoke(
                                OTPResponse(
                                    false,
                                    null,
                                    errorMsgItem
                                )
                            )
                        }
                        else if (messageObj is JSONObject)
                        {
                            messageObj = messageObj as JSONObject
                            // When "error" is an object, code "1062" maps to the invalid-OTP text
                            // and any other code to responseMessage; a missing "code" throws into
                            // the catch.
                            val errorCode = messageObj.getString("code")
                            if (errorCode == "1062")
                            {
                                val invalidOtpItem =
                                    ErrorMsgItem(
                                        true,
                                        SessionStore.getInstance().translate("invalid_otp"),
                                        false
                                    )
                                responseCallback.invoke(OTPResponse(false, null, invalidOtpItem))
                            }
                            else
                            {
                                val orderObj = ErrorMsgItem(true, responseMessage, true)
                                responseCallback.invoke(OTPResponse(false, null, orderObj))
                            }
                        }
                        else if (messageObj is JSONArray)
                        {
                            messageObj = messageObj as JSONArray
                            // Only the first element of an "error" array is checked; an empty
                            // array makes getJSONObject(0) throw, which also ends in the
                            // invalid-OTP message.
                            val errorCode = messageObj.getJSONObject(0)
                                .getString("code")
                            if (errorCode == "1062")
                            {
                                val paymentObj =
                                    ErrorMsgItem(
                                        true,
                                        SessionStore.getInstance().translate("invalid_otp"),
                                        false
                                    )
                                responseCallback.invoke(OTPResponse(false, null, paymentObj))
                            }
                            else
                            {
                                val statusObj = ErrorMsgItem(true, responseMessage, true)
                                responseCallback.invoke(OTPResponse(false, null, statusObj))
                            }
                        }
                        else
                        {
                            // An "error" of any other type, such as a plain string, ends in the
                            // invalid-OTP message rather than its own text.
                            val result =
                                ErrorMsgItem(
                                    true,
                                    SessionStore.getInstance().translate("invalid_otp"),
                                    false
                                )
                            responseCallback.invoke(OTPResponse(false, null, result))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        val declError = ErrorMsgItem(
                            true,
                            SessionStore.getInstance().getTranslations(
                                "invalid_otp"
                            ),
                            false
                        )
                        responseCallback.invoke(OTPResponse(false, null, declError))
                    }


                }
                else
                {
                    val errorMessage = ErrorMsgItem(
                        true,
                        SessionStore.getInstance().getTranslations(
                            "invalid_otp"
                        ),
                        false
                    )
                    responseCallback.invoke(OTPResponse(false, null, errorMessage))
                }
            }
            // Address-list failure: the view is still updated with the payload list as it stands,
            // which may be null given the nullable cast.
            11 -> {
                Logger2.logError(errorObj)
                ((target as FilterHolder).view as PreMadeStep1Activity)
                    .updateAddressList(payload as ArrayList<Address>?)
            }
            // Store-fetch failure for the cart: the fallback Store kept in target, possibly null,
            // is shown instead of a fresh one.
            15 -> {
                Logger2.logError(errorObj)
                (payload as CartPresenter).view.showStore(target as Store?)
            }
            // Cart pricing failure: progress is hidden first, then the totals are reset, and only
            // then is an error chosen from the JSON.
            16 -> {
                Logger2.logError(errorObj)
                val presenter = target as CartPresenter
                val view = presenter.view
                view.hideProgress()

                SessionStore.getInstance()
                    .getCurrentOrder()

                // Totals are redrawn from presenter.calculateSubtotal() with zeros and an empty list, so
                // the view never keeps totals from an earlier call.
                view.showTotals(presenter.calculateSubtotal(),
                    0.0,
                    presenter.calculateSubtotal(),
                    SessionStore.getInstance()
                        .getOrderType() == OrderType.DELIVERY,
                    0.0,
                    ArrayList<Any?>())

                if (errorObj is JSONObject) {
                    try {
                        // A non-null "error" wins over "messages"; a JSON null under either key
                        // counts as absent, because isNull is checked alongside has.
                        if (errorObj.has("error") && !errorObj.isNull("error")) {
                            view.showError(ErrorHandler.getErrorMessage(errorObj,
                                SessionStore.getInstance()
                                    .translate("an_error_occurred"), null))
                        } else {
                            if (errorObj.has("messages") && !errorObj.isNull("messages")) {
                                val messages = errorObj.get("messages")
                                // Every array-valued key of "messages" is flattened into one list
                                // of strings and keys with non-array values are skipped. Example:
                                // {"email":["bad","taken"],"zip":["short"]} gives
                                // ["bad","taken","short"], in the order keys() returns them.
                                if (messages is JSONObject) {
                                    val errors = ArrayList<String>()
                                    val iterator = messages.keys()
                                    while (iterator.hasNext()) {
                                        val key = iterator.next() as String
                                        if (messages.get(key) is JSONArray) {
                                            val array = messages.get(key) as JSONArray
                                            val listType =
                                                object : TypeToken<ArrayList<String>>() {}.type
                                            // Gson decodes each array's JSON text into an
                                            // ArrayList<String> through the TypeToken type.
                                            val subErrors = GsonProvider.getGson()
                                                .fromJson<ArrayList<String>>(array.toString(),
                                                    listType)
                                            errors.addAll(subErrors!!)
                                        }
                                    }
                                    view.showValidationErrors(errors)
                                }
                            } else {
                                view.showError(SessionStore.getInstance()
                                    .translate("an_error_occurred"))
                            }
                        }
                        // Logged only after the view has been updated, and only when no
                        // JSONException occurred.
                        AppHelper.logMessage(MessageSeverity.ERROR, errorObj.toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view.showError(SessionStore.getInstance()
                            .translate("an_error_occurred"))
                    }

                } else {
                    view.showError(SessionStore.getInstance()
                        .translate("an_error_occurred"))
                }
            }
            // Coupon-claim failure, also reached from onSuccess when "data" is empty or parsing
            // fails: the coupons view shows ErrorHandler's message, built with the translated
            // not-eligible text or its English default, with false as the second showError
            // argument.
            25 -> {
                Logger2.logError(errorObj)
                (((target as DynamicHolder).view) as DigitalCouponsView).showError(
                    ErrorHandler.getErrorMessage(errorObj, SessionStore.getInstance()
                        .translateOrDefault("you_are_not_eligible_to_claim_the_promotion",
                            "You are not eligible to claim the promotion."),
                        null), false
                )
            }
            // Menu store-fetch failure: as with kind 15, the Store kept in payload, possibly null,
            // is shown, but here the presenter sits in target.
            26 -> {
                Logger2.logError(errorObj)
                ((target as MenuPresenter).view as MenuView<*, *, *, *, *, *>).showStore(payload as Store?)
            }
            // Delivery-area failure; unlike the other branches, ErrorHandler.getErrorMessage gets
            // an empty string second and the translated "we_do_not_deliver_to_your_area" text
            // third.
            27 -> {
                Logger2.logError(errorObj)

                val view = (target as StoresPresenter).view
                view.showErrorMessage(ErrorHandler.getErrorMessage(errorObj, "",
                    SessionStore.getInstance()
                        .translate("we_do_not_deliver_to_your_area")))
            }
            else -> {
                // Any kind without its own branch lands here, which expects a CheckoutPresenter
                // whose view is a PaymentView; the translated "sorry_error_payment" text is passed
                // to ErrorHandler.
                Logger2.logError(errorObj)

                val view = (target as CheckoutPresenter).view as PaymentView
                view.showErrorMessage(
                    ErrorHandler.getErrorMessage(errorObj,
                        SessionStore.getInstance()
                            .translate("sorry_error_payment"),
                        null)
                )
            }
        }
    }

    /**
     * Handles the result for the kind's pending call; for kinds 4, 11, 15, 25 and 26 a
     * wrong-shaped result or a JSON parse error is routed to onError, so the error branch of the
     * same kind shows it.
     */
    @Throws(JSONException::class)
    override fun onSuccess(successObj: Any?) {
        when (kind) {
            3 -> {
                // The item is logged to analytics and its id written back into the session
                // favorites through setFavorites before target's callback receives the translated
                // confirmation.
                val eventName = AnalyticsEvent.ADD_TO_WISH_LIST.eventName
                val menuItem = payload as MenuItem
                GsonProvider.logEvent(AnalyticsItemMapper.toEventParams(menuItem), eventName)
                val favorites = SessionStore.getInstance().getFavorites()
                favorites.add(menuItem.id)
                SessionStore.getInstance().setFavorites(favorites)
                (target as MenuDataCallback).invoke(
                    SessionStore.getInstance()
                        .translate("added_to_favorites"))
            }
            4 -> {
                val responseCallback = payload as OtpResponseHandler
                if (successObj is JSONObject)
                {
                    try {

                        // A missing "transaction-id" throws JSONException, which onError turns
                        // into an invalid-OTP OTPResponse because the exception is not a
                        // JSONObject.
                        val transactionId = successObj.getString("transaction-id")!!

                        // The phone number for OTPData is the String kept in target for this kind.
                        val phoneNumber = target as String
                        val otpData = OTPData(transactionId, phoneNumber)
                        val result = OTPResponse(true, otpData, null)
                        responseCallback.invoke(result)
                    } catch (e: JSONException) {
                        onError(e)
                    }
                } else {
                    // A result that is not a JSONObject fails with an empty message and a false
                    // flag, without going through onError.
                    val errorObj = ErrorMsgItem(true, "", false)
                    responseCallback.invoke(OTPResponse(false, null, errorObj))
                }
            }
            11 -> {
                val view = (target as FilterHolder).view as PreMadeStep1Activity
                val allAddresses = payload as ArrayList<Address>?
                try {
                    // successObj is parsed from its text, so a String or a JSONObject both work;
                    // each "data" entry is appended in place to the payload list, so the caller's
                    // own list grows.
                    val response = JSONObject(successObj!!.toString())
                    val dataArray = response.getJSONArray("data")
                    for (i in 0 until dataArray.length()) {
                        allAddresses!!.add(Address.parseAddress(dataArray.getJSONObject(i)))
                    }
                    view.updateAddressList(allAddresses)
                } catch (e: JSONException) {
                    // On a parse error, addresses appended before the bad entry stay in the list
                    // handed to the view.
                    e.printStackTrace()
                    onError(e)
                    view.updateAddressList(allAddresses)
                }
            }
            15 -> {
                // The parsed store becomes the session's order store before the cart view shows
                // it; any result other than a JSONObject goes to onError with an empty string.
                if (successObj is JSONObject) {
                    try {
                        val store = Store.parseStore(successObj.getJSONObject("data"))
                        SessionStore.getInstance()
                            .setOrderStore(store)
                        (payload as CartPresenter).view
                            .showStore(store)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        onError(e)
                    }
                } else {
                    onError("")
                }
            }
            16 -> {
                // The request was made inside Observable.create (as OrderSubmitter's order pricing):
                // the answer goes to the emitter, which then completes.
                val emitter = payload as ObservableEmitter<Any>
                // A null result throws here before the emitter receives anything.
                emitter.onNext(successObj!!)
                emitter.onComplete()
            }
            25 -> {
                val promotion = payload as Promotion
                val holder = target as DynamicHolder
                try {
                    val response = JSONObject(successObj!!.toString())
                    val items = response.getJSONArray("data")
                    // Only the first entry of "data" is used; an empty array goes to onError,
                    // which shows kind 25's not-eligible message.
                    if (items.length() > 0) {
                        val menuItem = GsonProvider.getGson().fromJson(items.getJSONObject(0).toString(), MenuItem::class.java)
                        menuItem.setPromo(true)
                        // Quantity falls back to 1 when the promotion sets none: itemQuantity 0
                        // gives 1, itemQuantity 3 gives 3.
                        if (promotion.attributes.itemQuantity.toInt() > 0) {
                            menuItem.attributes.setQuantity(promotion.attributes.itemQuantity)
                        } else {
                            menuItem.attributes.setQuantity(1)
                        }
                        // Null when no store is selected, and passed to toCdn as is.
                        val defaultId = SessionStore.getInstance()
                            .getSelectedStore()
                            ?.id
                        menuItem.attributes.setPrice(promotion.attributes.itemPrice)
                        menuItem.toCdn(defaultId)
                        SessionStore.getInstance()
                            .setCampaignPromo(holder.campaign as Campaign)
                        SessionStore.getInstance().setCampaignPromotion((holder.campaign as Campaign).promotion)
                        // Items that must be customized, and combos, are held as a CampaignToAdd
                        // with the promo item cleared; other items become the promo item directly.
                        // The session is fully updated before onClaimed runs.
                        if (menuItem.isMustBeCustomized || menuItem.isCombo) {
                            SessionStore.getInstance().setPromoItem(null)
                            val toAdd = CampaignToAdd(holder.campaign as Campaign, (holder.campaign as Campaign).promotion, menuItem)
                            SessionStore.getInstance().setCampaignToAdd(toAdd)
                        } else {
                            SessionStore.getInstance().setPromoItem(menuItem)
                        }
                        (holder.view as DigitalCouponsView).onClaimed()
                    } else {
                        onError("")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    onError(e)
                }
            }
            26 -> {
                val presenter = target as MenuPresenter
                if (successObj is JSONObject) {
                    try {
                        val store = Store.parseStore(successObj.getJSONObject("data"))
                        SessionStore.getInstance()
                            .setOrderStore(store)
                        (presenter.view as MenuView<*, *, *, *, *, *>).showStore(store)
                        // Same as kind 15 except that, after the store is shown, the presenter's
                        // onStoreUpdated runs as well.
                        presenter.onStoreUpdated()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        onError(e)
                    }
                } else {
                    onError("")
                }
            }
            27 -> {
                val address = payload as Address?
                val presenter = target as StoresPresenter
                val view = presenter.view
                try {
                    // "data" may be one store object or an array whose first element is taken; an
                    // empty array, a missing key or a parse error shows the
                    // "we_do_not_deliver_to_your_area" text, and this branch never calls onError.
                    val response = JSONObject(successObj!!.toString())
                    val data = response.get("data")
                    if (data is JSONObject) {
                        presenter.selectedStore = Store.parseStore(data)
                        SessionStore.getInstance()
                            .setOrderStore(presenter.selectedStore)
                        presenter.selectedAddress = address
                        // The store and address are set before finishAddressSelection, which runs last.
                        presenter.finishAddressSelection()
                    } else if (data is JSONArray) {
                        if (data.length() > 0) {
                            presenter.selectedStore = Store.parseStore(data.getJSONObject(0))
                            SessionStore.getInstance()
                                .setOrderStore(presenter.selectedStore)
                            presenter.selectedAddress = address
                            presenter.finishAddressSelection()
                        } else {
                            view.showErrorMessage(SessionStore.getInstance()
                                .translate("we_do_not_deliver_to_your_area"))
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view.showErrorMessage(SessionStore.getInstance()
                        .translate("we_do_not_deliver_to_your_area"))
                }
            }
            else -> {
                // Reads "id", "token" and "secret" as strings and passes them, after the String
                // kept in payload, to showCardPayment; a missing key or a non-JSONObject result
                // shows the payment error text instead.
                val checkoutPresenter = target as CheckoutPresenter
                if (successObj is JSONObject) {
                    try {
                        val id = successObj.getString("id")
                        val clientToken = successObj.getString("token")
                        val merchantId = successObj.getString("secret")
                        (checkoutPresenter.view as PaymentView)
                            .showCardPayment(payload as String, id, clientToken, merchantId)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        (checkoutPresenter.view as PaymentView)
                            .showErrorMessage(SessionStore.getInstance()
                                .translate("sorry_error_payment"))
                    }

                } else {
                    (checkoutPresenter.view as PaymentView)
                        .showErrorMessage(SessionStore.getInstance()
                            .translate("sorry_error_payment"))
                }
            }
        }
    }

    /**
     * Graph user callback: needs an "email" key in the object; a null object or a missing key
     * shows the translated facebook_error toast. The payload String, which may be null, is passed
     * as the second argument of signInWithFacebook.
     */
    override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
        val activity = target as SignInActivity

        if (jsonObject != null && jsonObject.has("email")) {
            try {
                // The loading dialog is shown before the email is read, so a JSONException from
                // getString shows the error toast after the dialog is already up; authPresenter is
                // asserted non-null.
                activity.showLoadingDialog()
                activity.authPresenter!!.signInWithFacebook(jsonObject.getString("email"), payload as String?)
            } catch (e: JSONException) {
                e.printStackTrace()
                activity.showErrorToast(SessionStore.getInstance().translate("facebook_error"))
            }
        } else {
            activity.showErrorToast(SessionStore.getInstance().translate("facebook_error"))
        }
    }

    /**
     * General form: kind, then target, then payload, stored as given.
     */
    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Same fields as the three-argument constructor, but payload is passed before target.
     */
    constructor(kind: Int, payload: Any?, target: Any?, flag: Boolean) {
        this.kind = kind
        this.payload = payload
        this.target = target
    }

    constructor(kind: Int, flag: Boolean) {
        // Only kind is set; target and payload stay null, so branches casting them to non-null
        // types throw if run before they are assigned.
        this.kind = kind
    }

    /* Left out of the build (README): copies the Facebook SDK's AuthenticationTokenCache (lazily opened token preferences) internals, which no served version exposes.
    constructor(context: Context) {
        kind = 29
        payload = context
        // target is a lazy value, created on first access.
        target = lazy(CallbackDispatcher(this, 18))
    }
    */

    constructor(database: RoomDatabase) {
        // Keeps the database in payload and, in target, an empty set that compares elements by
        // reference through IdentityHashMap rather than by equals.
        kind = 17
        payload = database
        target = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
    }

    /**
     * Allocates the state that each kind's methods cast to: two Rects for 9.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                payload = Rect()
                target = Rect()
            }
            10 -> {
                // Kind 10 starts with an empty AtomicReference and an ArrayMap with initial
                // capacity 0.
                payload = AtomicReference<Any>()
                target = androidx.collection.ArrayMap<Any, Any>(0)
            }
            else -> {
                // Every other kind shares the single immutable empty list in both fields, so
                // adding to either throws UnsupportedOperationException.
                payload = Collections.EMPTY_LIST
                target = payload
            }
        }
    }

    constructor(viewPager: ViewPager) {
        // Sets up what onApplyWindowInsets casts to: the ViewPager in target and one Rect in
        // payload that each insets pass overwrites.
        kind = 0
        target = viewPager
        payload = Rect()
    }
}
