package app.util.callback

/* Left out of the build (README): copies kotlinx-serialization's JsonToStringWriter internals, which no served version exposes.
import Cd.e_2
*/
/* Left out of the build (README): copies Glide's ResourceRecycler internals, which no served version exposes.
import J4.J_2
import J4.M_2
*/
import app.addresspicker.AddressPickerPresenter as AddressListPresenter
import app.addresspicker.AddressPickerView as AddressListView
import logging.Logger2
import android.os.Handler
import android.os.Looper
import com.zenmefen.checkout.OnCloseListener
import com.zenmefen.mukafaa_otp.MukafaaOTPActivity
import com.zenmefen.order.StoresPresenter as OrderAddressPresenter
import com.zenmefen.payment.CheckoutPresenter as PaymentPresenter
import com.zenmefen.payment.PaymentView
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.MessageSeverity
import com.zenmefen.utils.helper.SessionStore as PreferenceHelper
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.OrderType
import app.cart.CartPresenter
/* Left out of the build (README): copies appcompat's ToolbarActionBar menu callback internals, which no served version exposes.
import i.F_2
import n.m_2
import n.y_2
*/
import app.solo.ResultCallback
import org.json.JSONException
import org.json.JSONObject
/* Left out of the build (README): copies a library's int-list joiner internals, which no served version exposes.
import pb.i_2
import pb.j
*/
import logging.Logger2 as ErrorReporter
import app.dispatch.DispatchRunnable as DelayedAction

/**
 * kind picks the branch in onError, onSuccess and toString. target must be the type that branch
 * casts to, or a ClassCastException is thrown.
 */
open class CallbackAdapter : ResultCallback, OnCloseListener {
    var target: Any? = null
    val kind: Int
    var flag: Boolean = false

    /**
     * flag starts true here. For the StringBuilder use in a(), this suppresses the separator
     * before the first value.
     */
    constructor(o: Any?, k: Int) {
        target = o
        kind = k
        flag = true
    }
    constructor(alreadyCalling: Boolean, o: Any?, k: Int) {
        flag = alreadyCalling
        target = o
        kind = k
    }

    constructor(o: Any?, alreadyCalling: Boolean, k: Int) {
        target = o
        flag = alreadyCalling
        kind = k
    }
    /* Left out of the build (README): copies Glide's ResourceRecycler internals, which no served version exposes.
    /**
     * Kind 10 gets no target. Every other kind gets a main-looper Handler, which dispatch() needs.
     */
    constructor(k: Int) {
        when(k) {
            10 -> { target = null }
            else -> { target = Handler(Looper.getMainLooper(), M_2(0)) }
        }
        flag = false
        kind = k
    }
    */
    /* Left out of the build (README): copies appcompat's ToolbarActionBar menu callback internals, which no served version exposes.
    constructor(handler: F_2) {
        kind = 6
        flag = false
        target = handler
    }
    */

    /* Left out of the build (README): copies a library's int-list joiner internals, which no served version exposes.
    /**
     * The first call only clears flag, so appending 1, 2, 3 gives "1, 2, 3".
     */
    override fun a(sb: i_2?, value: Int) {
        val kindOfAppendTo = target as StringBuilder
        if (flag) {
            flag = false
        } else {
            kindOfAppendTo.append(", ")
        }
        kindOfAppendTo.append(value)
    }
    */

    fun clearCallback() {

    }

    /**
     * The dialog is always dismissed. The activity is finished only when flag is set.
     */
    override fun onClose() {
        val loginActivity = target as MukafaaOTPActivity
        loginActivity.messageDialog.dismiss()
        if (flag) {
            loginActivity.finish()
        }
    }

    fun clearFlag() {
        flag = false
    }

    override fun onError(o: Any?) {
        when(kind) {
            2 -> {
                ErrorReporter.logError(o)
                val presenter = target as AddressListPresenter
                // The lists are emptied before the view is refreshed, so the view shows no
                // addresses alongside the error.
                presenter.savedAddresses = ArrayList()
                presenter.favoriteAddresses = ArrayList()
                presenter.recentAddresses = ArrayList()
                val view = presenter.view
                (view as AddressListView).showAddressLists(presenter.savedAddresses, presenter.favoriteAddresses, presenter.recentAddresses)
                view.showError(
                    ErrorHandler.getErrorMessage(o, "",
                        PreferenceHelper.getInstance().getTranslations("unable_to_save_address"))
                )
            }
            3 -> {
                ErrorReporter.logError(o)
                val view = (target as CartPresenter).view
                val message: String = PreferenceHelper.getInstance().getTranslations("an_error_occurred")
                view.showError(ErrorHandler.getErrorMessage(o, message, null))
            }
            4 -> {
                ErrorReporter.logError(o)
                val presenter = target as OrderAddressPresenter
                presenter.view.onItemsUpdated(presenter.savedAddresses, presenter.nearbyAddresses)
            }
            else -> {
                // Every kind other than 2, 3 or 4 lands here, so target must be a
                // PaymentPresenter.
                val payment = target as PaymentPresenter
                Logger2.logError("Acme - Order ID: " + payment.orderId + " -> Verify Tap Error")
                // A JSONObject error body goes into the log text. Anything else gets a fixed
                // reason.
                if (o is JSONObject) {
                    AppHelper.logOrderError(MessageSeverity.ERROR, payment.orderId, payment.getPaymentGatewayName(), "Card Payment Failed (Reason: $o)")
                } else {
                    AppHelper.logOrderError(MessageSeverity.ERROR, payment.orderId, payment.getPaymentGatewayName(), "Card Payment Failed (Reason: Verify Tap Error)")
                }

                ErrorReporter.logError(o)
                (payment.activity as PaymentView).onPaymentCancelled()
            }
        }
    }

    /* Left out of the build (README): copies appcompat's ToolbarActionBar ActionMenuPresenterCallback internals, which no served version exposes.
    override fun d(m: m_2): Boolean {
        val menuHolder = target as F_2
        // Always returns true.
        menuHolder.b.onMenuOpened(108, m)
        return true
    }

    override fun b(menu: m_2, allMenusAreClosing: Boolean) {
        val handler = (target as F_2)
        // flag blocks re-entry while this call runs, so a nested call returns at once. It is
        // cleared at the end.
        if (flag) return
        flag = true
        val mMenu = handler.a.a.a
        mMenu?.let {
            val res = it.t
            if (res != null) {
                res.l()
                val popup = res.u
                if (popup != null && popup.b()) {
                    popup.i.dismiss()
                }
            }
        }
        handler.b.onPanelClosed(108, menu)
        flag = false
    }
    */

    override fun onSuccess(o: Any?) {
        when (kind) {
            2 -> {
                val presenter = target as AddressListPresenter
                val view = presenter.view
                // The lists are replaced before parsing. A failure part way through leaves only
                // the entries read so far.
                presenter.savedAddresses = ArrayList()
                presenter.favoriteAddresses = ArrayList()
                presenter.recentAddresses = ArrayList()
                try {
                    // A null o throws NullPointerException, which the catch below does not handle.
                    // A body without a "data" array throws JSONException.
                    val jsonArray = JSONObject(o!!.toString()).getJSONArray("data")
                    var address: Address? = null
                    for (i in 0 until jsonArray.length()) {
                        val parsed = Address.parseAddress(jsonArray.getJSONObject(i))
                        // The first address is kept for selection. With an empty array it stays
                        // null.
                        if (i == 0) {
                            address = parsed
                        }
                        parsed.attributes.label
                        presenter.savedAddresses.add(parsed)
                    }
                    if (!flag) {
                        (view as AddressListView).showAddressLists(presenter.savedAddresses, presenter.favoriteAddresses, presenter.recentAddresses)
                    } else {
                        // With flag set, the view is not refreshed. The first address, possibly
                        // null, is selected instead.
                        (view as AddressListView).showAddress(address)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    (view as AddressListView).showAddressLists(presenter.savedAddresses, presenter.favoriteAddresses, presenter.recentAddresses)
                    onError(e.message)
                }
            }
            3 -> {
                val presenter = target as CartPresenter
                val view = presenter.view
                try {
                    val jsonArray = JSONObject(o!!.toString()).getJSONArray("data")
                    val list = ArrayList<Address>()
                    val length = jsonArray.length()
                    for (i in 0 until length) {
                        list.add(Address.parseAddress(jsonArray.getJSONObject(i)))
                    }
                    if (!flag) {
                        // Select the saved address matching the stored delivery coordinates
                        for (address in list) {
                            if (address.attributes.lat.toString() ==
                                PreferenceHelper.getInstance().preferences.getString("OrderDeliveryLatitude", null)
                                && address.attributes.longt.toString() ==
                                PreferenceHelper.getInstance().preferences.getString("OrderDeliveryLongitude", null)) {
                                PreferenceHelper.getInstance().setOrderAddress(address)
                                break
                            }
                        }
                        // Handler() binds to the calling thread's looper and throws if that thread
                        // has none. The action runs 1.5 s later whether or not a match was found.
                        Handler().postDelayed(DelayedAction(presenter, 21), 1500L)
                        return
                    }
                    // With flag set, the first address is selected. An empty list is reported as
                    // an error.
                    if (list.size > 0) {
                        val address = list[0]
                        PreferenceHelper.getInstance().setOrderAddress(address)
                        view.onAddressSelected()
                    } else {
                        view.showError(PreferenceHelper.getInstance().getTranslations("an_error_occurred"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // Throws if the exception carries no message.
                    val message = e.message!!
                    onError(message)
                }
            }
            4 -> {
                val presenter = target as OrderAddressPresenter
                val view = presenter.view
                try {
                    val jsonArray = JSONObject(o!!.toString()).getJSONArray("data")
                    var address: Address? = null
                    for (i in 0 until jsonArray.length()) {
                        val parsed = Address.parseAddress(jsonArray.getJSONObject(i))
                        if (i == 0) {
                            address = parsed
                        }
                        // Unlike kind 2, existing entries are not cleared, so parsed addresses are
                        // appended to what the presenter already holds.
                        presenter.savedAddresses.add(parsed)
                    }
                    if (!flag) {
                        view.onItemsUpdated(presenter.savedAddresses, presenter.nearbyAddresses)
                    } else if (address != null) {
                        PreferenceHelper.getInstance().setOrderType(OrderType.DELIVERY)
                        PreferenceHelper.getInstance().setOrderAddress(address)
                        view.onAddressUpdated(address)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    onError(e)
                }
            }
            else -> {
                val payment = target as PaymentPresenter
                // Here flag carries the verification result: true completes the payment, false
                // logs and fails it.
                if (flag) {
                    Logger2.log("Acme - Order ID: " + payment.orderId + " -> Verify Tap Success")
                    payment.placeOrder()
                } else {
                    Logger2.logError("Acme - Order ID: " + payment.orderId + " -> Verify Tap Failed")
                    (payment.activity as PaymentView).onPaymentCancelled()
                }
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // When flag is set, kind 0 prints a fixed marker, otherwise the target's own text.
            0 -> if (flag) "FALL_THROUGH" else target.toString()
            else -> super.toString()
        }
    }

    /* Left out of the build (README): copies Glide's ResourceRecycler internals, which no served version exposes.
    /**
     * Runs the request right away unless one is already running or it is forced
     * to be deferred; otherwise posts it to the handler.
     */
    @Synchronized
    fun dispatch(request: J_2, callAsync: Boolean) {
        // flag is set while a request runs inline, so a request dispatched from inside c() is
        // posted instead of nested. @Synchronized holds the lock for the whole inline run.
        if (flag || callAsync) { (target as Handler).obtainMessage(1, request).sendToTarget() }
        else {
            flag = true
            request.c()
            flag = false
        }
    }
    */

    fun reset() {
    }

    /* Left out of the build (README): copies kotlinx-serialization's JsonToStringWriter internals, which no served version exposes.
    /**
     * Integer types are widened to Long and written as decimal text, so -5 gives "-5".
     */
    fun writeInt(value: Int) = writeString(value.toLong().toString())

    fun writeLong(value: Long) = writeString(value.toString())

    fun writeChar(value: Char) {
        // e is called before the write into c at index b, then b moves past the char.
        val fout = target as e_2
        val len = 1
        fout.e(fout.b, len)
        val chars = fout.c as CharArray
        chars[fout.b++] = value
    }

    fun writeString(v: String) {
        val string = v
        (target as e_2).k(string)
    }

    fun writeShort(value: Short) = writeString(value.toLong().toString())

    fun writeByte(b: Byte) = writeString(b.toLong().toString())

    /**
     * Writes the value surrounded by double quotes, escaping the characters
     * marked in the escape table.
     */
    fun writeJsonString(value: String) {
        val output = target as e_2
        // The length counts the value plus its two quotes, so "ab" gives 4.
        output.e(output.b, value.length + 2)
        val out: CharArray = output.c as CharArray
        val quotePos = output.b
        val pos = quotePos + 1
        out[quotePos] = '\"'
        val len = value.length
        value.toCharArray(out, pos, 0, len)
        val end = len + pos
        // Fast path: the value is copied whole after the opening quote and then scanned. Only a
        // character with a non-zero marker triggers the rewrite below.
        for (start in pos until end) {
            val c: Char = out[start]
            val markers = qk.F_2.b
            if (c.code < markers.size && markers[c.code].toInt() != 0) {
                var i = start
                // The rewrite starts at the first marked character and overwrites the copy from
                // there. i is the write position and runs ahead of index as escapes lengthen the
                // output.
                for (index in start - pos until value.length) {
                    // Called with 2 each step, the width of the backslash form.
                    output.e(i, 2)
                    val ch: Char = value[index]
                    val table = qk.F_2.b
                    if (ch.code < table.size) {
                        val marker: Byte = table[ch.code]
                        if (marker.toInt() != 0) {
                            // Marker 1 takes its replacement string from table a. Any other
                            // non-zero marker is written as a backslash followed by that marker's
                            // char.
                            if (marker.toInt() == 1) {
                                // Replace the character with its escape sequence from the table
                                val replacement = qk.F_2.a[ch.code]!!
                                output.e(i, replacement.length)
                                replacement.toCharArray(output.c as CharArray, i, 0, replacement.length)
                                i += replacement.length
                                output.b = i
                                continue
                            }
                            // Backslash followed by the marker character
                            val buffer = output.c as CharArray
                            buffer[i] = '\\'
                            buffer[i + 1] = marker.toInt().toChar()
                            i += 2
                            output.b = i
                            continue
                        }
                    }
                    (output.c as CharArray)[i++] = ch
                }
                // The slow path writes its own closing quote and sets b, then returns before the
                // fast-path ending.
                output.e(i, 1)
                (output.c as CharArray)[i] = '\"'
                output.b = i + 1
                return
            }
        }
        // Nothing to escape: close the quotes.
        out[end] = '\"'
        // b ends one past the closing quote. For "ab" written from 0, that is 4.
        output.b = end + 1
    }
    */

}
