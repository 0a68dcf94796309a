package app.loyalty.ui;

import android.content.Intent;
import android.view.View;

import com.zenmefen.loyalty.LoyaltyActivity;
import com.zenmefen.loyalty.LoyaltyPointsHistory;

public final class LoyaltyClickListener implements View.OnClickListener {
    public final int action;
    public final LoyaltyActivity activity;

    public LoyaltyClickListener(LoyaltyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        LoyaltyActivity activity = this.activity;
        // Action 0 goes through the back dispatcher so registered back callbacks run; any other
        // value but 2 (the scan-points card's QR code) opens the points history.
        switch (action) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                activity.openLoyaltyQr();
                return;
            default:
                Intent intent = new Intent(activity, LoyaltyPointsHistory.class);
                // Started through the activity's activityResultLauncher rather than a direct
                // startActivity call.
                activity.getActivityResultLauncher().launch(intent);
                return;
        }
    }
}
