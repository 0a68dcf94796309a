/*
 * Holds the views of the loyalty card include as plain final fields, with no data binding behind
 * them. The constructor only stores each view it is given. getRoot answers clCustomerLoyalty, so
 * that layout is the include's root, and getIvBackground is a second name for cardBackground.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The home page's loyalty card include, as the home module's mapper builds it (ids in its order): the join
 * button and empty state, the details and shimmer cards, the card image, the tier progress bar and its texts
 * (pointsText is tv_tier_progress_desc, progressText the progress indicator), points and SAR value.
 */
public final class LoyaltyBinding {
    public final MaterialButton btnJoin;
    /**
     * This is the same view that getRoot returns.
     */
    public final ConstraintLayout clCustomerLoyalty;
    public final ConstraintLayout loyaltyDetailsLayout;
    /**
     * The empty-state layout and its card sit beside the details and shimmer cards; this class
     * sets no visibility and only exposes them.
     */
    public final ConstraintLayout clLoyaltyEmptyState;
    public final MaterialCardView cvEmptyState;
    public final MaterialCardView cvLoyaltyDetails;
    public final MaterialCardView cvShimmerLoyalty;
    public final ImageView cardBackground;
    public final SeekBar progressBar;
    public final AppCompatTextView progressText;
    public final AppCompatTextView tvLoyaltyTitle;
    public final AppCompatTextView tvJoinDescription;
    public final AppCompatTextView tvProgressTier;
    /**
     * tvSarValue and tvValueLabel are plain TextViews while most of the texts are
     * AppCompatTextView, so code that assigns to these fields must match the declared type.
     */
    public final TextView tvSarValue;
    public final TextView tvValueLabel;
    public final AppCompatTextView tvSeeRewards;
    public final AppCompatTextView tvTier;
    public final AppCompatTextView pointsText;
    public final AppCompatTextView tvJoinTitle;
    public final TextView tvTotalPoints;
    public final TextView tvTotalPointsLabel;

    public View getRoot() {
        return clCustomerLoyalty;
    }

    /**
     * Arguments arrive in the mapper's id order and map one to one onto the fields of the same
     * name. Swapping two views of the same type would still compile but would wire the wrong view.
     */
    public LoyaltyBinding(MaterialButton btnJoin, ConstraintLayout clCustomerLoyalty,
            ConstraintLayout loyaltyDetailsLayout, ConstraintLayout clLoyaltyEmptyState,
            MaterialCardView cvEmptyState, MaterialCardView cvLoyaltyDetails,
            MaterialCardView cvShimmerLoyalty, ImageView cardBackground, SeekBar progressBar,
            AppCompatTextView progressText, AppCompatTextView tvLoyaltyTitle,
            AppCompatTextView tvJoinDescription, AppCompatTextView tvProgressTier, TextView tvSarValue,
            TextView tvValueLabel, AppCompatTextView tvSeeRewards, AppCompatTextView tvTier,
            AppCompatTextView pointsText, AppCompatTextView tvJoinTitle, TextView tvTotalPoints,
            TextView tvTotalPointsLabel) {
        this.btnJoin = btnJoin;
        this.clCustomerLoyalty = clCustomerLoyalty;
        this.loyaltyDetailsLayout = loyaltyDetailsLayout;
        this.clLoyaltyEmptyState = clLoyaltyEmptyState;
        this.cvEmptyState = cvEmptyState;
        this.cvLoyaltyDetails = cvLoyaltyDetails;
        this.cvShimmerLoyalty = cvShimmerLoyalty;
        this.cardBackground = cardBackground;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.tvLoyaltyTitle = tvLoyaltyTitle;
        this.tvJoinDescription = tvJoinDescription;
        this.tvProgressTier = tvProgressTier;
        this.tvSarValue = tvSarValue;
        this.tvValueLabel = tvValueLabel;
        this.tvSeeRewards = tvSeeRewards;
        this.tvTier = tvTier;
        this.pointsText = pointsText;
        this.tvJoinTitle = tvJoinTitle;
        this.tvTotalPoints = tvTotalPoints;
        // Every field is final and set only here, so the binding keeps the same views for its
        // whole life.
        this.tvTotalPointsLabel = tvTotalPointsLabel;
    }

    /** The card background image, by the name the tier-image load callback uses (both fall back to background_loyalty_card). */
    public ImageView getIvBackground() {
        // Returns the same object as the cardBackground field, so a change made through either
        // name reaches the one ImageView.
        return cardBackground;
    }
}
