/*
 * Serves one of two roles, chosen by the constructor. With no arguments it is a lifecycle that
 * keeps listeners in a weakly keyed set and replays its current state to each new listener. With a
 * CartPresenter it handles a campaign response for that presenter. The payload field holds
 * whichever object the constructor chose, and each method casts it, so the listener methods assume
 * the first constructor and onError and onSuccess assume the second. onSuccess parses campaigns
 * and their promotions, then auto-applies one, keeps the session's chosen campaign, or clears it,
 * updating SessionStore and the presenter's view.
 */
package app.campaign

import app.cart.CampaignListType
import app.cart.CartPresenter
import app.cart.PromotionArrayTypeCopy
import app.solo.ResultCallback
import com.google.gson.Gson
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.Promotion
import json.GsonProvider
import logging.Logger2
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.util.Util
import org.json.JSONException
import org.json.JSONObject
import java.util.Collections
import java.util.WeakHashMap
import app.cart.count

class CampaignResponseHandler : Lifecycle, ResultCallback {
    // Weak listener set when built without arguments, the CartPresenter when built for a campaign response.
    @JvmField
    val payload: Any

    /**
     * In lifecycle mode a listener added while this is true and finished is false gets onStart; in
     * callback mode onSuccess reads it to choose view.updateModifiers over
     * presenter.applyCampaign.
     */
    @JvmField
    var started: Boolean = false
    /**
     * Set by finish and never reset in this class; in callback mode it gates most
     * view.updateModifiers calls.
     */
    @JvmField
    var finished: Boolean = false

    constructor() {
        // Keys are held weakly, so a listener no longer referenced elsewhere drops out without
        // removeListener; the set view ignores the Boolean values.
        payload = Collections.newSetFromMap(WeakHashMap<LifecycleListener, Boolean>())
    }

    /**
     * Only this constructor makes onError and onSuccess usable, since both cast payload to
     * CartPresenter.
     */
    constructor(presenter: CartPresenter, started: Boolean, finished: Boolean) {
        payload = presenter
        this.started = started
        this.finished = finished
    }

    /**
     * Marks the lifecycle finished, so later addListener calls get onDestroy at once, then
     * notifies every current listener.
     */
    fun finish() {
        finished = true

        // Iterates a snapshot, so a listener that removes itself inside onDestroy does not change
        // the set being looped over.
        for (listener in Util.getSnapshot(payload as Set<LifecycleListener>)) {
            listener.onDestroy()
        }
    }

    override fun removeListener(listener: LifecycleListener) {
        (payload as MutableSet<LifecycleListener>).remove(listener)
    }

    override fun addListener(listener: LifecycleListener) {
        (payload as MutableSet<LifecycleListener>).add(listener)

        // Replays the current state to the newcomer: finished wins over started, and a lifecycle
        // that is neither reports onStop.
        if (finished) {
            listener.onDestroy()
        } else if (started) {
            listener.onStart()
        } else {
            listener.onStop()
        }
    }

    /**
     * Logs the response, clears all four session campaign values and hides the campaign; onSuccess
     * also calls it with an empty string when no campaign arrives or parsing fails.
     */
    override fun onError(response: Any?) {
        Logger2.logError(response)

        SessionStore.getInstance().setCampaignPromo(null)
        SessionStore.getInstance().setCampaignPromotion(null)
        SessionStore.getInstance().setCampaignPromotionMenuItem(null)
        SessionStore.getInstance().setCampaignToAdd(null)

        val presenter = payload as CartPresenter
        val view = presenter.view

        view.showCampaign(null)
        // Refreshes modifiers with index -1 only when finished, and then only if started or
        // campaigns remain; with finished false the view is left alone.
        if (finished && (started || presenter.campaigns.size > 0)) {
            view.updateModifiers(-1, presenter.campaigns)
        }
    }

    override fun onSuccess(response: Any?) {
        // Snapshots the flags once: wasStarted picks between selecting in the view and applying
        // via the presenter, and wasFinished gates the updateModifiers calls.
        val wasStarted = started
        val wasFinished = finished

        // Stays -1 unless a session match or an eligible auto-apply campaign is found, and is
        // passed on unchanged when nothing matches.
        var campaignPos = -1
        val presenter = payload as CartPresenter
        val view = presenter.view

        try {
            // A null response throws NullPointerException here, which the JSONException catch
            // below does not handle.
            val respObj = JSONObject(response!!.toString())
            // The list is cleared before data is read, so a missing data array leaves the
            // presenter with no campaigns.
            presenter.campaigns.clear()
            presenter.campaigns = GsonProvider.gson().fromJson(respObj.getJSONArray("data").toString(), CampaignListType().getType())

            // Promotions from the optional included array are joined to campaigns by id; a
            // campaign whose promotionId has no match gets null, and a duplicate id keeps the last
            // promotion.
            if (respObj.has("included")) {
                val promotions : ArrayList<Promotion> = GsonProvider.gson().fromJson(respObj.getJSONArray("included").toString(), PromotionArrayTypeCopy().getType())
                val promotionsHashMap = HashMap<String, Promotion>()
                for (promotion in promotions)
                    promotionsHashMap[promotion.id] = promotion
                for (campaign in presenter.campaigns) {
                    var promotion : Promotion? = promotionsHashMap[campaign.attributes.promotionId]
                    campaign.promotion = promotion
                }
            }

            // Serialized after the join, so the stored digital coupons carry each campaign's
            // attached promotion.
            var json = Gson().toJson(presenter.campaigns)

            // A count of zero sends the branches below to the path that clears the session
            // campaign.
            val count = presenter.cacheHelper.count()

            // Three cases follow: exactly one campaign, several, or none; the last is stored and
            // then handed to onError.
            if (presenter.campaigns.size > 0) {
                if (presenter.campaigns.size == 1) { // only 1 campaign exists

                    val promotion = presenter.campaigns[0].promotion
                    // Auto-apply is tried only for a single campaign whose promotion has autoApply
                    // set, and only while the session has no campaign chosen.
                    if (promotion != null && promotion.attributes.autoApply == true) {
                        if (SessionStore.getInstance().getCampaignPromo() == null) {

                            // An eligible campaign is applied by the presenter, unless started,
                            // when the view only selects index 0.
                            if (presenter.campaigns[0].attributes.isEligible) {
                                if (wasStarted) {
                                    view.updateModifiers(0, presenter.campaigns)
                                } else {
                                    presenter.applyCampaign(0)
                                }
                            } else {
                                // An ineligible campaign gets a refresh with no selection, and
                                // only when finished.
                                if (wasFinished && SessionStore.getInstance().getCampaignPromo() == null) {
                                    view.updateModifiers(-1, presenter.campaigns)
                                }
                            }
                            SessionStore.getInstance().setDigitalCoupons(json)
                        } else {

                            // With items in the cart, the session campaign is looked up by
                            // case-insensitive id so the view can mark it; for example, session id
                            // abc matches campaign id ABC at index 0.
                            if (count > 0) {
                                if (SessionStore.getInstance().getCampaignPromo() != null) {
                                    run loop@{
                                        (0 until presenter.campaigns.size).forEach {
                                            if(presenter.campaigns[it].id.equals(SessionStore.getInstance().getCampaignPromo().id,ignoreCase = true)){
                                                campaignPos = it
                                                // return@loop exits the run block, so the first
                                                // match wins and later duplicates are ignored.
                                                return@loop
                                            }
                                        }
                                    }
                                }

                                if (wasFinished) {
                                    view.updateModifiers(campaignPos, presenter.campaigns)
                                }

                                if (SessionStore.getInstance().getCampaignPromo() != null) {
                                    var campaign = SessionStore.getInstance().getCampaignPromo()
                                    presenter.applyCyteRex(false, campaign)
                                }
                                SessionStore.getInstance().setDigitalCoupons(json)
                                view.showCampaign(SessionStore.getInstance().getCampaignPromo())

                            }else{ //EMPTY

                                // Empty cart: coupons are stored as an empty string and the
                                // session campaign values are cleared, even though a campaign
                                // arrived.
                                SessionStore.getInstance().setDigitalCoupons("")
                                SessionStore.getInstance().setCampaignPromo(null)

                                SessionStore.getInstance().setCampaignPromotion(null)
                                SessionStore.getInstance().setCampaignPromotionMenuItem(null)
                                SessionStore.getInstance().setCampaignToAdd(null)

                                view.showCampaign(null)
                            }
                        }

                    } else {

                        // Without auto-apply, the single campaign gets the same cart-count
                        // handling as above, whether or not the session has a campaign chosen.
                        if (count > 0) {
                            if (SessionStore.getInstance().getCampaignPromo() != null) {
                                run loop@{
                                    (0 until presenter.campaigns.size).forEach {
                                        if(presenter.campaigns[it].id.equals(SessionStore.getInstance().getCampaignPromo().id,ignoreCase = true)){
                                            campaignPos = it
                                            return@loop
                                        }
                                    }
                                }
                            }

                            if (wasFinished) {
                                view.updateModifiers(campaignPos, presenter.campaigns)
                            }

                            if (SessionStore.getInstance().getCampaignPromo() != null) {
                                var campaign = SessionStore.getInstance().getCampaignPromo()
                                presenter.applyCyteRex(false, campaign)
                            }
                            SessionStore.getInstance().setDigitalCoupons(json)
                            view.showCampaign(SessionStore.getInstance().getCampaignPromo())

                        }else{ //EMPTY

                            SessionStore.getInstance().setDigitalCoupons("")
                            SessionStore.getInstance().setCampaignPromo(null)

                            SessionStore.getInstance().setCampaignPromotion(null)
                            SessionStore.getInstance().setCampaignPromotionMenuItem(null)
                            SessionStore.getInstance().setCampaignToAdd(null)

                            view.showCampaign(null)
                        }
                    }
                } else { // more than 1 campaign exists

                    // Several campaigns: a chosen session campaign only has its position looked
                    // up; otherwise every eligible auto-apply campaign is counted and campaignPos
                    // ends on the last one.
                    var eligibleCampaigns : ArrayList<Campaign> = ArrayList()
                    var eligibleCampaignFound = 0
                    var position = -1
                    // false once an eligible auto-apply campaign has been handled
                    var handleSelection = true
                    if(SessionStore.getInstance().getCampaignPromo() != null){
                        run loop@{
                            (0 until presenter.campaigns.size).forEach { pos ->
                                if(presenter.campaigns[pos].id.equals(SessionStore.getInstance().getCampaignPromo().id,ignoreCase = true)){
                                    position = pos
                                    return@loop
                                }
                            }
                        }


                    }else {
                        (0 until presenter.campaigns.size).forEach {
                            val promotion = presenter.campaigns[it].promotion
                            if (promotion != null && promotion.attributes.autoApply == true) {
                                if (presenter.campaigns[it].attributes.isEligible) {
                                    eligibleCampaigns.add(presenter.campaigns[it])
                                    eligibleCampaignFound++
                                    campaignPos = it
                                }
                            }
                        }

                        // One eligible campaign is applied, or only selected when started; two or
                        // more are not applied and the view selects the last, so eligible indexes
                        // 1 and 3 give campaignPos 3.
                        if (eligibleCampaignFound >= 1) {
                            if (eligibleCampaignFound == 1) {
                                if (wasStarted) {
                                    view.updateModifiers(campaignPos, presenter.campaigns)
                                } else {
                                    presenter.applyCampaign(campaignPos)
                                }

                            } else {
                                view.updateModifiers(campaignPos, presenter.campaigns)
                            }
                            // Skips the cart-count handling below, so after an auto-apply result
                            // neither SessionStore nor showCampaign is touched in this branch.
                            handleSelection = false
                        }
                    }

                    if (handleSelection) {
                        if (count > 0) {
                            // campaigns.size is above one here, so the condition reduces to
                            // wasFinished; position is -1 when the auto-apply search ran instead
                            // of the session lookup.
                            if (wasFinished && (wasStarted || presenter.campaigns.size>0 )) {
                                view.updateModifiers(position, presenter.campaigns)
                            }
                            if (SessionStore.getInstance().getCampaignPromo() != null) {
                                var campaign = SessionStore.getInstance().getCampaignPromo()
                                presenter.applyCyteRex(false, campaign)
                            }
                            SessionStore.getInstance().setDigitalCoupons(json)
                            view.showCampaign(SessionStore.getInstance().getCampaignPromo())

                        }else{ //EMPTY

                            // Unlike the single-campaign case, the stored digital coupons are left
                            // as they were.
                            SessionStore.getInstance().setCampaignPromo(null)
                            SessionStore.getInstance().setCampaignPromotion(null)
                            SessionStore.getInstance().setCampaignPromotionMenuItem(null)
                            SessionStore.getInstance().setCampaignToAdd(null)

                            view.showCampaign(null)
                        }
                    }
                }

            } else {
                // No campaigns: the empty list is stored as JSON before onError clears the rest of
                // the campaign state.
                SessionStore.getInstance().setDigitalCoupons(json)
                onError("")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            // Malformed JSON falls back to the same clearing as an error response.
            onError("")
        }
        // Runs after every path that does not throw, including both onError fallbacks.
        view.showEmptyState()
    }
}
