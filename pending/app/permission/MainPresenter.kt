package app.permission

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
}
