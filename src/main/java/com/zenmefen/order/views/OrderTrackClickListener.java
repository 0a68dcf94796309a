package com.zenmefen.order.views;

import android.view.View;

import app.api.SoloApi;
import app.api2.OrderService;
import app.solo.RequestHeaders;

import com.zenmefen.order.OrderCallback;
import com.zenmefen.order.StoresPresenter;

/**
 * OrderTrackActivity's buttons. actionId 0 leaves the screen (back); any other value asks the
 * backend to cancel the order shown (OrderCallback 8 tells the user the outcome).
 */
public final class OrderTrackClickListener implements View.OnClickListener {
    public final OrderTrackActivity activity;
    public final int actionId;

    public OrderTrackClickListener(OrderTrackActivity activity, int actionId) {
        this.activity = activity;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View v) {
        if (actionId == 0) {
            activity.onBackPressed();
            return;
        }
        StoresPresenter presenter = activity.presenter;
        // Without loaded order details there is nothing to cancel yet.
        if (presenter.orderDetails == null) {
            return;
        }
        activity.showLoadingDialog();
        SoloApi api = SoloApi.orderApi();
        api.enqueue(((OrderService) api.service).cancelOrder(RequestHeaders.instance.buildJsonHeaders(), presenter.orderDetails.getId()), new OrderCallback(presenter, 8));
    }
}
