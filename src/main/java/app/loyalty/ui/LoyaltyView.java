package app.loyalty.ui;

import app.ui.components.ScreenContract;

import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2;
import com.ixravel.solosdk.api.models.objects.LoyaltyV2;

public interface LoyaltyView extends ScreenContract {
    void showLoyalty(LoyaltyV2 loyalty);
    void showLoyaltyCard(LoyaltyV2 loyalty, String qrValue);
    /**
     * Tier range and user points arrive as plain ints beside the loyalty object.
     */
    void showTier(LoyaltyTierV2 nextTier, int tierStart, int tierEnd, int userPoints, boolean showTier, LoyaltyV2 loyalty);
    void showMessage(String message);

    /**
     * The account's "qr-data" object as JSON text (the account request LoyaltyActionRunnable sends).
     * Only the QR screen shows it; the other loyalty screens have nothing to redraw.
     */
    default void showQrData(String json) {}
}
