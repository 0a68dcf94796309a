package com.zenmefen.digitalcoupons;

import app.ui.components.ScreenContract;

import java.util.ArrayList;

public interface DigitalCouponsView extends ScreenContract {
    /**
     * Takes a raw ArrayList; CouponCallback passes a list of Campaign objects.
     */
    void showCampaigns(ArrayList campaignList);

    void showError(String message, boolean reload);

    void onClaimed();

}
