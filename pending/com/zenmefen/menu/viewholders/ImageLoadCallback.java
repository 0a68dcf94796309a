package com.zenmefen.menu.viewholders;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import loadengine.LoadException;

import loadrequest.LoadListener;

import loadsource.DataOrigin;

import loadtarget.LoadTarget;

/**
 * Load listener that only adjusts visibility. Mode 0 needs an IngredientViewHolder and any other
 * mode a MenuItemImageViewHolder; a holder of the wrong type fails the cast.
 */
public final class ImageLoadCallback implements LoadListener {

    public final int mode;
    public final RecyclerView.ViewHolder holder;

    public ImageLoadCallback(RecyclerView.ViewHolder viewHolder, int mode) {
        this.mode = mode;
        this.holder = viewHolder;
    }

    public final boolean onLoadFailed(@Nullable LoadException e, Object model, LoadTarget target, boolean isFirstResource) {
        switch (this.mode) {
            // An ingredient image that fails to load is hidden, and it is made visible again on
            // success.
            case 0:
                ((IngredientViewHolder) this.holder).image.setVisibility(View.GONE);
                return false;
            // The shimmer placeholder is removed whether the load succeeds or fails.
            default:
                ((MenuItemImageViewHolder) this.holder).shimmer.setVisibility(View.GONE);
                return false;
        }
    }

    public final boolean onResourceReady(Object resource, Object model, LoadTarget target, DataOrigin dataSource, boolean isFirstResource) {
        switch (this.mode) {
            case 0:
                ((IngredientViewHolder) this.holder).image.setVisibility(View.VISIBLE);
                return false;
            default:
                ((MenuItemImageViewHolder)this.holder).shimmer.setVisibility(View.GONE);
                return false;
        }
    }
}
