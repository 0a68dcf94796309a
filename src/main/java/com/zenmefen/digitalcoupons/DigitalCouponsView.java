package com.zenmefen.digitalcoupons;

import app.ui.components.ScreenContract;

import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;

public interface DigitalCouponsView extends ScreenContract {
    /**
     * CouponCallback passes the list of Campaign objects it parsed.
     */
    void showCampaigns(ArrayList<Campaign> campaignList);

    void showError(String message, boolean reload);

    void onClaimed();

}
