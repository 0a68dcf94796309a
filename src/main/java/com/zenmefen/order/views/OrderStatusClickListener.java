package com.zenmefen.order.views;

import android.content.Intent;
import android.view.View;

/**
 * OrderStatusActivity's header buttons. actionId 0 leaves the screen (back), any other value opens
 * the live tracking screen for the same order.
 */
public final class OrderStatusClickListener implements View.OnClickListener {
    public final OrderStatusActivity activity;
    public final int actionId;

    public OrderStatusClickListener(OrderStatusActivity activity, int actionId) {
        this.activity = activity;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View v) {
        if (actionId == 0) {
            activity.onBackPressed();
            return;
        }
        // OrderTrackActivity loads the order from this extra on every resume.
        Intent intent = new Intent(activity, OrderTrackActivity.class);
        intent.putExtra("order_id", activity.orderId);
        activity.startActivity(intent);
    }
}
