package com.zenmefen.upsell;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.ui.components.ScreenContract;

import java.util.ArrayList;

/**
 * Callbacks the fetch and campaign-order callbacks use to drive the upsell screen.
 */
public interface UpsellView extends ScreenContract {
    void showUpsellItems(ArrayList<MenuItem> items);

    void showTotal(double total);

    void skipUpsell();

    void continueWithoutUpsell();

    void logAddToCartEvent();
}
