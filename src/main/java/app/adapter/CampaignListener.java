/*
 * Callback for choosing a campaign, with its list position, or for dismissing.
 */
package app.adapter;

import com.ixravel.solosdk.api.models.objects.Campaign;

public interface CampaignListener {
     void onCampaignSelected(Campaign campaign, int position);
     void onDismissed();

}
