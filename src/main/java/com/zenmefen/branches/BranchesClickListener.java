/*
 * Routes a click on the branches screen by action code: 0 runs the activity's back handling, and
 * any other value starts the location settings check.
 */
package com.zenmefen.branches;

import android.view.View;

public final class BranchesClickListener implements View.OnClickListener {
    public final int action;
    public final BranchesActivity activity;

    public BranchesClickListener(BranchesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                activity.checkLocationSettings();
                return;
        }
    }
}
