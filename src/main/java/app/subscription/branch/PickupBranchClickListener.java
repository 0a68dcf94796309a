/*
 * Debounced click handler for the pickup-branch screen. The action code set at construction picks
 * the activity method: 0 confirms, 1 opens location and any other value goes back.
 */
package app.subscription.branch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenmefen.subscription.branch.PickupBranchActivity;

public final class PickupBranchClickListener extends DebouncingOnClickListener {
    public final int action;
    public final PickupBranchActivity activity;

    public PickupBranchClickListener(PickupBranchActivity pickupBranchActivity, int i) {
        this.action = i;
        this.activity = pickupBranchActivity;
    }

    @Override
    public final void doClick(View v) {
        switch (action) {
            case 0:
                this.activity.confirm();
                return;
            case 1:
                this.activity.location();
                return;
            default:
                this.activity.back();
                return;
        }
    }
}
