/*
 * Collects an order's id, amount, item list and publishable key from the launching intent, then
 * presents a payment sheet for that amount in the session's currency. The sheet reports back
 * through onResult, which turns the outcome into an activity result and finishes. Completed
 * payments, completed tokens and failures all return RESULT_OK, so callers tell them apart by the
 * "moyasar_id" extra. Cancellations and any other outcome return RESULT_CANCELED.
 */
package com.zenmefen.payment.views

import android.content.Intent
import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.zenmefen.R
import com.zenmefen.base.BaseActivity
import com.zenmefen.utils.helper.SessionStore
import com.moyasar.android.sdk.PaymentConfig
import com.moyasar.android.sdk.PaymentResult
import com.moyasar.android.sdk.PaymentSheet
import com.moyasar.android.sdk.PaymentSheetResultCallback
import json.GsonProvider

class MoyasarActivity : BaseActivity(), PaymentSheetResultCallback {

    private var orderId: String = ""
    private var orderAmount: Int = 0
    /**
     * Each element is read for its name and price when building the payment metadata.
     */
    private var menuItems : ArrayList<Item> = arrayListOf()
    private var apiKey: String = ""

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_solidpayment)
        // Fields keep their defaults when an extra is absent. Example: "order_amount" 19.99 times
        // 100 is 1998.9999999999998 as a double, which Math.round makes 1999, where a plain toInt
        // would give 1998.
        intent?.let {
            it.getStringExtra("order_id")?.let { id -> orderId = id }
            // amount in the smallest currency unit, rounded to avoid floating point truncation
            orderAmount = Math.round(it.getDoubleExtra("order_amount", 0.0) * 100).toInt()
            // The anonymous TypeToken subclass keeps the ArrayList<Item> element type for Gson,
            // which a plain class literal would lose.
            menuItems = GsonProvider.gson().fromJson(it.getStringExtra("menu_items"), object : TypeToken<ArrayList<Item>>() {}.type)
            // Api Key
            it.getStringExtra("api_key")?.let { key -> apiKey = key }
        }

        // The order id appears both in the description and as the "reference" metadata. The items
        // are joined one per line as "name - price".
        val config = PaymentConfig(
            amount = orderAmount,
            currency = SessionStore.getInstance().concept.currencyCode,
            description = "Order Id ${orderId}",
            publishableApiKey =  apiKey,
            baseUrl = "https://api.moyasar.com",
            manualCapture = false,
            metadata = mapOf("reference" to orderId, "items" to menuItems.joinToString("\n") { "${it.name} - ${it.price}"})
        )

        val paymentSheet = PaymentSheet(
            activity = this,
            callback = this,
            config = config
        )

        // Nothing else happens in onCreate; the sheet's outcome arrives later in onResult.
        paymentSheet.present()
    }


    override fun onResult(result: PaymentResult) {
        // A completed payment returns the payment's id and status.
        if (result is PaymentResult.Completed) {
            val intent = Intent()
            intent.putExtra("moyasar_id", result.payment.id )
            intent.putExtra("moyasar_status", result.payment.status)
            setResult(RESULT_OK, intent)
            finish()
        } else if (result is PaymentResult.CompletedToken) {
            val intent = Intent()
            intent.putExtra("moyasar_id", result.token.id)
            intent.putExtra("moyasar_status", result.token.status)
            setResult(RESULT_OK, intent)
            finish()
        } else if (result is PaymentResult.Failed) {
            // Failure sets the literal id "failed", puts the error message in the status extra and
            // adds the order id.
            val intent = Intent()
            intent.putExtra("moyasar_id", "failed")
            intent.putExtra("moyasar_status", result.error.message)
            intent.putExtra("order_id", orderId)

            setResult(RESULT_OK, intent)
            finish()
        } else if (result is PaymentResult.Canceled ) {
            // Cancellation uses "cancelled" for both id and status and is the only branch here
            // with RESULT_CANCELED and the order id.
            val intent = Intent()
            intent.putExtra("moyasar_id", "cancelled")
            intent.putExtra("moyasar_status", "cancelled")
            intent.putExtra("order_id", orderId)
            setResult(RESULT_CANCELED, intent)
            finish()
        } else {
            // Any other result type ends with an empty intent and no order id.
            setResult(RESULT_CANCELED, Intent())
            finish()
        }
    }
}
