package com.zenmefen.branches

import app.solo.ResultCallback
import com.zenmefen.payment.CheckoutPresenter
import com.zenmefen.payment.views.Item
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.SessionStore
import json.GsonProvider
import org.json.JSONObject

/**
 * The answer of the Moyasar publishable-key request, sent once an order paid by card through the "moyasar" gateway
 * is created (CallbackDispatcher kind 3). The payment screen then opens the Moyasar sheet through
 * PaymentView.showPaymentDetails: the order id, the order's items as the JSON list of Item that MoyasarActivity
 * reads ("name - price" lines), the order total and the key. The key is read from data.attributes.publishable_key,
 * the JSON:API shape of the other answers. An error answer (or a reply without the key) shows the payment error
 * message, as the order's other payment failures do.
 */
class MoyasarKeyCallback(private val presenter: CheckoutPresenter) : ResultCallback {

    override fun onSuccess(response: Any?) {
        val apiKey = (response as? JSONObject)?.optJSONObject("data")?.optJSONObject("attributes")
            ?.optString("publishable_key").takeIf { !it.isNullOrEmpty() }
        if (apiKey == null) {
            onError(null)
            return
        }
        val items = presenter.cartItems.orEmpty().map { Item(it.attributes?.name, it.attributes?.price ?: 0.0) }
        presenter.view.showPaymentDetails(
            presenter.orderId, GsonProvider.gson().toJson(items), presenter.total, apiKey
        )
    }

    override fun onError(error: Any?) {
        presenter.view.showErrorMessage(
            ErrorHandler.getErrorMessage(error, SessionStore.getInstance().getTranslations("sorry_error_payment"), null)
        )
    }
}
