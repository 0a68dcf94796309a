/*
 * RecyclerView row that shows one campaign card. bind sets the card's transition name, the
 * container click, the image and the avail button from the given campaign. It needs the views that
 * CyteRexViewHolder_ViewBinding assigns. The screen-contract methods do nothing here, except
 * setupTranslations, which sets the button label.
 */
package com.zenmefen.digitalcoupons.views;

import app.logout.ActionClickListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.orders.ui.ImageLoadListener;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenmefen.R;
import com.zenmefen.digitalcoupons.DigitalCouponsView;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;

import presenters.CouponActionListener;

import app.util.GeneralUtils;

public class CyteRexViewHolder extends RecyclerView.ViewHolder implements DigitalCouponsView {
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.card)
    MaterialCardView card;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.avail)
    MaterialButton avail;
    public CouponActionListener presenter;

    public CyteRexViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Campaign data) {
        card.setTransitionName(data.getId());
        // New listeners are set on each bind, replacing those of any campaign this recycled row
        // showed before.
        container.setOnClickListener(new CyteRexClickListener(this, data));
        // Valid URLs load with memory caching, full disk caching, a cross-fade and an
        // ImageLoadListener built with code 17.
        String imageUri = data.getAttributes().getImageUri();
        // Null, the literal "null", empty and default-image URLs load nothing, so the ImageView
        // is cleared instead.
        if (imageUri != null && !imageUri.equalsIgnoreCase("null") && !imageUri.isEmpty() && !imageUri.toLowerCase().contains("default-image.png")) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(itemView.getContext()).load(imageUri).skipMemoryCache(false)).diskCacheStrategy(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.withCrossFade()).listener(new ImageLoadListener(17))
                    .into(image);
        } else {
            // Clearing cancels any load still pending from an earlier bind of this recycled row,
            // so an old image cannot arrive later.
            Glide.with(itemView.getContext()).clear(image);
            image.setImageDrawable(null);
        }
        avail.setOnClickListener(new ActionClickListener(this, data, 11));
    }

    /**
     * Rows take no presenter through this method, which ignores its argument.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        // Labels the avail button from key avail_now_caps, with AVAIL NOW as the default text.
        GeneralUtils.setButtonText("avail_now_caps", "AVAIL NOW", avail);

    }

    /**
     * A row never lists campaigns, shows errors or handles claims, so these screen callbacks do
     * nothing.
     */
    @Override
    public void showCampaigns(ArrayList campaignList) {

    }

    @Override
    public void showError(String message, boolean reload) {

    }

    @Override
    public void onClaimed() {

    }

    /** A row logs no event of its own (ScreenContract's screen step). */
    @Override
    public final void logEvent(String name, java.util.HashMap params, String metricName, double metricValue) {
    }

    /** A row has no cart expiry of its own (ScreenContract's screen step). */
    @Override
    public final void setCartExpiry() {
    }
}
