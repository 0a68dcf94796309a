/*
 * Hides the activity's sliding-up panel on click, the same state change that
 * ScheduleOrderClickListener makes before it validates a schedule.
 */
package com.zenmefen.payment.views;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class HideSlidingPanelClickListener implements View.OnClickListener {
    public final PaymentActivity activity;

    public HideSlidingPanelClickListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }
}
