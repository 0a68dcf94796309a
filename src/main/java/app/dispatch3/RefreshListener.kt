package app.dispatch3

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.SoloApi
import app.api2.CustomerService
import app.loyalty.ui.LoyaltyActionRunnable
import app.solo.RequestHeaders
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.LoyaltyTransactionV2
import com.zenmefen.history.views.OrdersFragment
import com.zenmefen.loyalty.LoyaltyActivity
import com.zenmefen.utils.helper.SessionStore2
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import java.io.IOException
import java.util.concurrent.Callable
import json.GsonProvider
import org.json.JSONObject

/**
 * One listener class for several callers; kind picks the role and host is what the caller passed.
 *  4, 5   remote-config fetchAndActivate completion (OrderTrackingPresenter, AccountActivity): the task
 *         itself activates the fetched values, which their readers pick up later.
 *  6      EditProfileActivity's saved-card adapter: holds the activity the remove-card dialog opens on.
 *  9      OrdersFragment pull-to-refresh: reloads the orders; showOrders stops the spinner.
 *  20     LoyaltyActivity pull-to-refresh: refreshes the loyalty data and requests the account.
 *  21-23  Rx Consumer calling the wrapped function (subscribe, success and error of the history load).
 *  24     Callable loading the customer's loyalty transactions (LoyaltyHistoryController).
 *  25     Rx Predicate calling the wrapped function (tier filter of the loyalty load).
 */
class RefreshListener(@JvmField val host: Any?, private val kind: Int) :
    SwipeRefreshLayout.OnRefreshListener, OnCompleteListener<Boolean>, Consumer<Any?>, Predicate<Any>,
    Callable<Any?> {

    /** Interface of the checkout callbacks' refresh (com.zenmefen.checkout.CheckoutCallbacks). */
    interface CheckoutRefresh {
        fun refreshCheckout()
    }

    override fun onRefresh() {
        when (kind) {
            9 -> (host as OrdersFragment).ordersPresenter.fetchCustomerFeedbacks()
            else -> LoyaltyActionRunnable(host as LoyaltyActivity, 2).run()
        }
    }

    override fun onComplete(task: Task<Boolean>) {
        // Kinds 4 and 5: fetchAndActivate has already activated the values when this runs.
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (host as (Any?) -> Any?).invoke(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(value: Any): Boolean = (host as (Any?) -> Any?).invoke(value) as Boolean

    override fun call(): Any? {
        val api = SoloApi.createAddressService()
        val customerId = SessionStore2.getInstance().customer.id
        val response = (api.service as CustomerService)
            .getLoyaltyTransactions(RequestHeaders.instance.buildJsonHeaders(), customerId)
            .execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw IOException("Loyalty transactions request failed: " + response.code())
        }
        val data = JSONObject(body.string()).getJSONArray("data")
        return GsonProvider.gson().fromJson<List<LoyaltyTransactionV2>>(
            data.toString(), object : TypeToken<List<LoyaltyTransactionV2>>() {}.type
        )
    }
}
