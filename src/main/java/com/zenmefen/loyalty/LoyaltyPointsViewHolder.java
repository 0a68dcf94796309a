/*
 * A RecyclerView row that implements the LoyaltyView contract, but only two of its callbacks do
 * anything. setupFonts gives the value text a medium typeface, and setupTranslations sets the
 * amount-spent label. LoyaltyPointsViewHolder_ViewBinding fills the four text fields; the
 * constructor does not. So the binding must run before either setup method, or those methods
 * dereference null fields.
 */
package com.zenmefen.loyalty;

import app.loyalty.ui.LoyaltyView;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.GeneralUtils;

import com.google.firebase.messaging.AppFonts;
import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2;
import com.ixravel.solosdk.api.models.objects.LoyaltyV2;
import java.util.HashMap;

public class LoyaltyPointsViewHolder extends RecyclerView.ViewHolder implements LoyaltyView {
    public Context context;

    /**
     * Only the amount-spent label's id is named here. The binding class assigns all four fields,
     * each from its own id.
     */
    @BindView(0x7F0A0B81)
    TextView tvAmountSpentLabel, tvDate, tvPoints, tvSarValue;

    public LoyaltyPointsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void setPresenter(Object presenter) {

    }

    @Override
    public final void showMessage(String message) {

    }

    @Override
    public final void showLoyalty(LoyaltyV2 loyalty) {

    }

    @Override
    public final void showLoyaltyCard(LoyaltyV2 loyalty, String onlineStoreQrImage) {

    }

    @Override
    public final void showTier(LoyaltyTierV2 loyaltyTier, int totalPoints, int progressPoints, int remainingPoints, boolean orderedOnce, LoyaltyV2 customerLoyalty) {

    }

    @Override
    public final void setupFonts() {
        // Only the value field gets the medium typeface; the other three keep the font set by the
        // layout.
        tvSarValue.setTypeface(AppFonts.instance.mediumTypeface);

    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void setupTranslations() {
        GeneralUtils.setTextWithArgs("amount_spent_label", "Amount Spent", tvAmountSpentLabel);
    }

    /** A list row: the cart expiry belongs to the host screen. */
    @Override
    public final void setCartExpiry() {
    }

    @Override
    public final void logEvent(String eventName, HashMap attributes, String metricName, double metricValue) {
    }
}
