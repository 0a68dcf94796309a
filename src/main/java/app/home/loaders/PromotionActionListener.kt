package app.home.loaders

import com.ixravel.solosdk.api.models.objects.Campaign
import com.zenmefen.utils.helper.SessionStore

/**
 * [PromotionDetailSheet]'s listener on a host that hands it only an action
 * ([PromotionDetailSheet.onActionClick]): the redeemed campaign is kept in the session as the
 * initial campaign (as HomeViewModel.onCampaignSelected keeps it), then the action runs.
 */
class PromotionActionListener(private val action: () -> Unit) : CampaignListener {

    override fun onRefresh() {
    }

    override fun onCampaignSelected(campaign: Campaign) {
        SessionStore.getInstance().initialCampaign = campaign
        action()
    }
}
