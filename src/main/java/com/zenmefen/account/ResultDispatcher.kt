package com.zenmefen.account

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import app.solo.ResultCallback
import com.google.gson.Gson
import com.ixravel.solosdk.api.models.objects.Customer
import com.zenmefen.utils.helper.SessionStore2
import intents.IntentResultListener
import org.json.JSONObject

/**
 * SMS consent listener of CodeActivity (kind 16): the consent screen the receiver hands over is
 * started for request code 6, the code CodeActivity.onActivityResult reads the message from.
 * Kind 1 (CheckoutActivity, PaymentActivity, target = their CheckoutPresenter): the signed-in customer
 * fetched again before checkout, kept in the session so the screen pays with its current cards and
 * points; a failed fetch keeps the session's customer.
 */
class ResultDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : IntentResultListener, ResultCallback {

    override fun onIntentResult(intent: Intent?) {
        // A null intent does nothing.
        if (intent == null) {
            return
        }
        try {
            (target as Activity).startActivityForResult(intent, 6)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onSuccess(response: Any?) {
        val data = (response as? JSONObject)?.optJSONObject("data") ?: return
        SessionStore2.getInstance().setCustomer(Gson().fromJson(data.toString(), Customer::class.java))
    }

    override fun onError(error: Any?) {
    }
}
