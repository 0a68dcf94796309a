package app.permission

import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2
import com.ixravel.solosdk.api.models.objects.Rating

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
    var eventSink: Any? = null
}
