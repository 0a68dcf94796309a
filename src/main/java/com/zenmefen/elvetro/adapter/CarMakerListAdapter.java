/*
 * Binds a list of CarMaker entries to rows of the maker picker. Each row's button gets a
 * ClickHandler built from the row position, the adapter and that maker. The last entry is shown as
 * the "Other" choice, with a translated label and no image, which fits the list
 * VehicleAttributesCallback builds by appending that entry last. Every other row loads the maker's
 * image through Glide at 80 by 80 pixels, with disk caching and a cross-fade.
 */
package com.zenmefen.elvetro.adapter;

import app.adapters.ClickHandler;
import app.orders.ui.ImageLoadListener;
import app.pickers.CarMakerDialog;
import app.util.GeneralUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;

import java.util.List;

public final class CarMakerListAdapter extends RecyclerView.Adapter {
    public CarMakerDialog listener;
    public List<CarMaker> makers;
    public FragmentActivity activity;

    @Override
    public final int getItemCount() {
        return this.makers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int num) {
        CarMakerListAdapter$ViewHolderData holderData = (CarMakerListAdapter$ViewHolderData) holder;
        final CarMaker item = this.makers.get(num);
        holderData.itemContainer.setOnClickListener(new ClickHandler(num, 6, this, item));
        // The label is set on every row, but only the last row makes otherLayout visible.
        holderData.otherLabel.setText(SessionStore.getInstance().translateOrDefault("other", "Other"));
        // The last entry is the "Other" maker
        if (num == this.makers.size() - 1) {
            holderData.otherLayout.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the image's space in the row, while otherLayout uses GONE on the
            // other rows and takes no space.
            holderData.colorImage.setVisibility(View.INVISIBLE);
        } else {
            String imageURL = item.attributes.imageUri;
            holderData.colorImage.setVisibility(View.VISIBLE);
            // A null value, the literal string "null", an empty string or any URL containing
            // default-image.png all load the one fixed default URL. The test lower-cases the URL
            // first, so "x/Default-Image.PNG" also matches.
            if (imageURL == null || imageURL.equalsIgnoreCase("null") || imageURL.isEmpty() || imageURL.toLowerCase().contains("default-image.png"))
                imageURL = "https://cdn.images.example/system/default-image.png";
            com.bumptech.glide.Glide.with(activity).load(imageURL).apply(new RequestOptions().override(80, 80))
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).listener(new ImageLoadListener(8)).into(holderData.colorImage);
            // Both branches set both views' visibility because RecyclerView reuses holders across
            // positions.
            holderData.otherLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int num) {
        View view = GeneralUtils.inflateLayout(parent, 2131558754, parent, false);
        CarMakerListAdapter$ViewHolderData holderData = new CarMakerListAdapter$ViewHolderData(view);
        ButterKnife.bind(holderData, view);
        return holderData;
    }
}
