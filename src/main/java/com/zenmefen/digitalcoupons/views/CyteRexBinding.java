package com.zenmefen.digitalcoupons.views;

import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of the coupon detail layout (fragment_promotions) that CyteRexFragment looks up and fills
 * in one by one: the claim button, the shared-element card, the image, title and description.
 */
public final class CyteRexBinding {
    public MaterialButton button;
    public MaterialCardView card;
    public TextView description;
    public MaterialCardView descriptionCard;
    public ImageView image;
    public TextView title;
}
