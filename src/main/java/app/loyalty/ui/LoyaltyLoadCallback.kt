/*
 * Turns one callback object into three behaviours chosen by mode. Mode 0 adds the incoming
 * Disposable to the presenter's CompositeDisposable. Mode 1 takes a pair of loyalty data and
 * active tiers, stores the tiers on the presenter and the loyalty data in SessionStore2, and then
 * calls showLoyaltyCard, showLoyalty and showTier on the LoyaltyView. Any other mode treats the
 * argument as an error and shows the cached loyalty, or an empty one, with fixed tier values.
 * Modes 1 and the error mode need presenter.callback to be a LoyaltyView and the session customer
 * to be set.
 */
package app.loyalty.ui

import io.reactivex.Observable
import app.dispatch3.RefreshListener
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import app.http.plugins.PointsTierLambda
import app.permission.MainPresenter
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2
import com.ixravel.solosdk.api.models.objects.LoyaltyV2
import com.ixravel.solosdk.api.models.objects.TranslatedV2

class LoyaltyLoadCallback(presenter: MainPresenter, mode: Int) : Function1<Any?, Unit> {

    private val presenter: MainPresenter
    private val mode: Int
    init {
        this.presenter = presenter
        this.mode = mode
    }
    override fun invoke(it: Any?) {
        when(mode){
            // The cast fails unless eventSink is a CompositeDisposable, and the argument must be a
            // Disposable.
            0->{
                (presenter.eventSink as CompositeDisposable).add(it as Disposable)
            }
            1->{
                // The pair must hold LoyaltyV2 first and a list of LoyaltyTierV2 second, or the
                // casts below throw.
                it as Pair<*, *>
                val loyaltyData = it.first as LoyaltyV2
                val activeTiers = it.second as List<LoyaltyTierV2>

                presenter.tiers = activeTiers
                val callback = presenter.callback as LoyaltyView

                val totalPoints = loyaltyData.attributes.currentBalance.toInt()
                // blockingGet runs synchronously on the calling thread, so tiers holds the active
                // tiers that the predicate keeps, in their original order.
                var tiers = Observable.fromIterable(activeTiers)
                    .filter(RefreshListener(PointsTierLambda(totalPoints, 2), 25))
                    .toList().blockingGet() as List<*>
                val tierId = loyaltyData.attributes.loyaltyTier
                // Precondition: activeTiers must be non-empty here, because activeTiers[0] is
                // read. Example: if no tier is assigned and activeTiers is [A, B], then a copy of
                // A is attached.
                if (tierId == null) {
                    val loyaltyTierDefault = activeTiers[0]
                    // Only the label, id and imageUrl are copied, so the other fields of the new
                    // tier keep their defaults.
                    var newDefaultTier = LoyaltyTierV2().apply {
                        label = TranslatedV2().apply {
                            english = loyaltyTierDefault.label.english
                            arabic = loyaltyTierDefault.label.arabic
                            french = loyaltyTierDefault.label.french
                        }
                        id = loyaltyTierDefault.id
                        imageUrl = loyaltyTierDefault.imageUrl
                    }
                    loyaltyData.attributes.loyaltyTier = newDefaultTier
                }
                // The data is stored after the default tier is attached, so the cached copy, which
                // the error branch reads back, includes that tier.
                SessionStore2.getInstance().setLoyalty(loyaltyData)

                // The customer must be non-null, because the !! throws otherwise.
                callback.showLoyaltyCard(loyaltyData, SessionStore2.getInstance().customer!!.attributes.firstName.toString()+" "+
                        SessionStore2.getInstance().customer!!.attributes.lastName)
                callback.showLoyalty(loyaltyData)
                // If the filter kept nothing, the last active tier is used. Example: activeTiers
                // [A, B, C] with nothing kept gives [C].
                if(tiers.size <= 0 && activeTiers.size >= 1){
                    tiers = ArrayList<Any?>().apply {
                        add(activeTiers[activeTiers.size-1])
                    }
                }
                // With one tier, that tier is next and the points required stay 0. With two or
                // more, the second tier is next and the points come from the data. Example: [B, C]
                // gives C.
                var nextTier = if(tiers.size >= 1) tiers.get(0) as LoyaltyTierV2? else null
                var pointsRequiredForNextTier = 0
                if(tiers.size > 1){
                    nextTier = tiers.get(1) as LoyaltyTierV2?
                    pointsRequiredForNextTier = loyaltyData.attributes.pointsRequiredForNextTier
                }
                var nextTierStartingPoints = 0
                var currentTierReached = false
                // The tier counts as reached when its English label equals the current tier's
                // English label; in that case the points required are forced to 0.
                if(nextTier != null){
                    nextTierStartingPoints = nextTier.startingPoints
                    if(loyaltyData.attributes.loyaltyTier != null)
                        currentTierReached = nextTier.label.english == loyaltyData.attributes.loyaltyTier.label.english
                    if(currentTierReached)
                        pointsRequiredForNextTier = 0
                }
                (presenter.callback as LoyaltyView).showTier(nextTier, totalPoints  , pointsRequiredForNextTier, nextTierStartingPoints, currentTierReached, loyaltyData)
            }
            else->{
                var error = it as Throwable?
                var loyaltyDa = LoyaltyV2()

                // Falls back to the loyalty cached by the last mode 1 load; with none cached, an
                // empty LoyaltyV2 is shown.
                if(SessionStore2.getInstance().loyalty != null)
                    loyaltyDa = SessionStore2.getInstance().loyalty

                // This blank tier goes to showTier with 0 points, 100 required, 100 starting
                // points and not reached.
                var nextTier = LoyaltyTierV2()
                presenter.tiers = ArrayList<LoyaltyTierV2>()
                val callback = presenter.callback as LoyaltyView

                callback.showLoyaltyCard(loyaltyDa, SessionStore2.getInstance().customer!!.attributes.firstName.toString()+" "+
                        SessionStore2.getInstance().customer!!.attributes.lastName)
                callback.showLoyalty(loyaltyDa)
                (presenter.callback as LoyaltyView).showTier(nextTier, 0  , 100, 100, false, loyaltyDa)

            }
        }
    }


}
