package app.promotions.adapter

import com.ixravel.solosdk.api.models.objects.Campaign

/**
 * Receives the tap on a campaign card of the promotions list.
 */
interface CampaignListener {
    fun onPromotionClicked(promo: Campaign)
}
