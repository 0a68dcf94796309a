/*
 * Two callbacks for the listener: a refresh request, and a selected campaign passed back.
 */
package app.home.loaders;

import com.ixravel.solosdk.api.models.objects.Campaign;

public interface CampaignListener {
    void onRefresh();
    void onCampaignSelected(Campaign campaign);
}
