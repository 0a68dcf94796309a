package app.permission

import android.content.Context
import android.widget.Toast
import app.adapters.CallbackAdapter
import app.api.SoloApi
import app.api2.CustomerService
import app.api2.OrderService
import app.callback2.MultiCallback
import app.home.loaders.LoyaltyRecordCallback
import app.loyalty.ui.LoyaltyLoadCallback
import app.solo.RequestHeaders
import app.solo.ResultCallback
import app.menu.data.OrderTrackingPresenter
import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2
import com.ixravel.solosdk.api.models.objects.Rating
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import logging.Logger2

/**
 * Presenter of the main screen. Its request callbacks (CmsOrderCallback, CampaignFetchCallback)
 * report to view, keep the customer's last order in sharedOrder and its ratings in ratings. A
 * permission request reports its outcome to resultListener.
 */
class MainPresenter(@JvmField var view: Any?) {

    @JvmField
    var ratings: Any? = ArrayList<Rating>()

    @JvmField
    var sharedOrder: Any? = null

    var resultListener: ((PermissionOutcome) -> Unit)? = null

    /** As the loyalty screen's presenter: the active tiers of the last loyalty load. */
    @JvmField
    var tiers: List<LoyaltyTierV2>? = null

    /** The screen a loyalty load reports to (LoyaltyLoadCallback); the view unless set. */
    var callback: Any? = null
        get() = field ?: view

    /** What receives the loyalty load's subscription (LoyaltyLoadCallback mode 0). */
    @JvmField
    var eventSink: Any? = CompositeDisposable()

    /**
     * Sends the main screen's rating prompt (MainActivity.showOrderRatings) as the order's feedback, in the body the
     * order details' presenter sends (OrderTrackingPresenter.submitFeedback); nothing is sent unless a rating is
     * non-zero (as MultiTypeCallback 7). The reply is told as a short message.
     */
    fun submitFeedback(orderId: String, otherFeedback: String, ratings: List<Rating>) {
        if (ratings.none { it.attributes.rating != 0 }) return
        val json = OrderTrackingPresenter.feedbackJson(otherFeedback, ratings)
        val service = SoloApi.createRatingService()
        service.enqueue((service.service as OrderService).postOrderFeedback(RequestHeaders.instance.buildJsonHeaders(), orderId, json), object : ResultCallback {
            override fun onSuccess(response: Any?) {
                val context = view as? Context ?: return
                Toast.makeText(context, SessionStore.getInstance().getTranslations("order_rating_sent", "Order ratings sent"), Toast.LENGTH_SHORT).show()
            }

            override fun onError(error: Any?) {
                Logger2.logError(error)
            }
        })
    }

    /**
     * The loyalty screen's load (LoyaltyActionRunnable): the customer's loyalty record and the
     * active tiers, requested together as the home screen's loyalty card does (HomeStartupTask);
     * LoyaltyLoadCallback takes the subscription (0), the pair (1) or the first error (2).
     */
    fun fetchLoyalty() {
        val loyalty = Single.create<Any> { emitter ->
            SoloApi.getInstance().fetchCategories(SessionStore2.getInstance().customer.id, LoyaltyRecordCallback(emitter))
        }
        val activeTiers = Single.create<Any> { emitter ->
            val api = SoloApi.getInstance()
            api.enqueue(
                (api.service as CustomerService).getLoyaltyTiers(RequestHeaders.instance.buildJsonHeaders()),
                MultiCallback(CallbackAdapter(emitter, 6), 20)
            )
        }
        Single.zip(loyalty, activeTiers, BiFunction<Any, Any, Pair<Any, Any>> { record, list -> Pair(record, list) })
            .doOnSubscribe(Consumer<Disposable> { LoyaltyLoadCallback(this, 0).invoke(it) })
            .subscribe(
                Consumer<Pair<Any, Any>> { LoyaltyLoadCallback(this, 1).invoke(it) },
                Consumer<Throwable> { LoyaltyLoadCallback(this, 2).invoke(it) }
            )
    }
}
