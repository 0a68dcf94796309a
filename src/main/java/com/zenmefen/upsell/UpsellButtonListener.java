/*
 * Click handler shared by the back and place order buttons of UpsellActivity. Action 0 finishes
 * the screen. Any other action opens checkout or applies the upsell, chosen by the activity's
 * skipMode at click time.
 */
package com.zenmefen.upsell;

import android.content.Intent;
import android.view.View;

import com.zenmefen.checkout.CheckoutActivity;

public final class UpsellButtonListener implements View.OnClickListener {
    public final UpsellActivity activity;
    public final int action;

    public UpsellButtonListener(UpsellActivity upsellActivity, int action) {
        this.action = action;
        this.activity=upsellActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                if (activity.skipMode) {
                    activity.dismissDialogs();
                    Intent intent = new Intent(activity, CheckoutActivity.class);
                    // Scheduling extras are forwarded only for scheduled orders, under the same
                    // keys UpsellActivity reads.
                    if (activity.isScheduled) {
                        intent.putExtra("isScheduled", true);
                        intent.putExtra("goodSelectedDate", activity.scheduledDate);
                        intent.putExtra("goodDaySelected", activity.scheduledDay);
                    }
                    // totalPrice is copied from the activity's own intent, defaulting to 0.0 when
                    // it was not passed.
                    intent.putExtra("totalPrice", activity.getIntent().getDoubleExtra("totalPrice", 0.0));
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // The loading dialog shown here is not dismissed by this listener.
                    activity.showLoadingDialog();
                    activity.presenter.applyUpsell();
                }
                break;
        }
    }
}
