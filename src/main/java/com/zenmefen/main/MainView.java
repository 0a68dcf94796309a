/*
 * Screen methods the presenter's view must provide. CmsOrderCallback and CampaignFetchCallback
 * call all of them except setCartCount after casting the view to MainView.
 */
package com.zenmefen.main;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.cms.CmsPage;

import java.util.ArrayList;

import app.ui.components.ScreenContract;

public interface MainView extends ScreenContract {
    void setCartCount(int totalQuantity);

    void onCampaignUpdated(Campaign updatedCampaign);

    /**
     * true once the loyalty token is stored; false on any failure of that request.
     */
    void onTokenResult(boolean b);

    void showTermsUrl(String url);

    void showPrivacyUrl(String url);

    void showHelpUrl(String url);

    void showCmsPage(CmsPage cmsPage);

    void showOrderRatings(ArrayList<Rating> ratings);
}
