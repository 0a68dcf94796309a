package com.zenmefen.account.account

import app.adapters.PaymentCardAdapter
import app.solo.ResultCallback
import com.zenmefen.utils.helper.SessionStore
import org.json.JSONObject

/**
 * The reply to the payment methods screen's saved-card request (GET customers/{id}/cards): the cards fill the list
 * and are kept as the session's "CustomerCards" (as CardDeleteCallback keeps them), where the card details screen
 * finds the one opened; a failed request shows "sorry_error_payment".
 */
class SavedCardsCallback(val fragment: PaymentMethodsUserFragment, val cards: ArrayList<Any?>, val adapter: PaymentCardAdapter) : ResultCallback {
    override fun onSuccess(response: Any?) {
        val json = JSONObject(response.toString()).getJSONArray("data").toString()
        SessionStore.getInstance().setCustomerCards(json)
        cards.clear()
        cards.addAll(SessionStore.getInstance().getCustomerCards())
        adapter.notifyDataSetChanged()
        fragment.dismissDialogs()
    }

    override fun onError(error: Any?) {
        fragment.showTitle(SessionStore.getInstance().translate("sorry_error_payment"))
    }
}
