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

    /** An upsell item went into the order (the presenter calls this once per added item): logged as added to cart. */
    default void onItemAdded() {
        logAddToCartEvent();
    }

    /** The presenter is done with the upsell step: leave it as "continue without upsell" does. */
    default void closeUpsell() {
        continueWithoutUpsell();
    }
}
