package com.zenmefen.promotions.views;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the promotion detail layout that PromotionFragment looks up and fills in one by one:
 * the redeem button, title, description, image with its loading shimmer, the rules list and the
 * requirements label.
 */
public final class PromotionScreenBinding {
    public MaterialButton redeemButton;
    public TextView description;
    public TextView title;
    public ImageView image;
    public ShimmerFrameLayout shimmer;
    public RecyclerView rulesList;
    public TextView requirements;
}
