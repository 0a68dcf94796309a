/*
 * Reacts to Glide load results for menu rows by switching each row's loader and image views. On
 * success it hides the loader and shows the image. On failure it hides both for favorite, popular
 * and recent rows. Search rows only have their image shown, or made INVISIBLE on failure. Both
 * callbacks return false, so Glide still does its own handling afterwards.
 */
package com.zenmefen.newmenu.viewholder;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Image load callback; the type selects the holder: 0 favorite, 1 popular, 2 recent, otherwise search.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public final int type;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The cast must match the type. SearchMenuViewHolder passes 3, so it reaches the default
        // branch.
        switch (type) {
            case 0:
                ((MenuFavoriteViewHolder) holder).loader.setVisibility(View.GONE);
                ((MenuFavoriteViewHolder) holder).image.setVisibility(View.VISIBLE);
                break;
            case 1:
                ((MenuPopularViewHolder) holder).loader.setVisibility(View.GONE);
                ((MenuPopularViewHolder) holder).image.setVisibility(View.VISIBLE);
                break;
            case 2:
                ((MenuRecentViewHolder) holder).loader.setVisibility(View.GONE);
                ((MenuRecentViewHolder) holder).image.setVisibility(View.VISIBLE);
                break;
            default:
                (((SearchMenuViewHolder) holder).itemImage).setVisibility(View.VISIBLE);
                break;
        }
        // Returning false lets Glide go on to put the drawable into the target; returning true
        // would mean this listener had already done that.
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        switch (type) {
            case 0:
                ((MenuFavoriteViewHolder) holder).loader.setVisibility(View.GONE);
                ((MenuFavoriteViewHolder) holder).image.setVisibility(View.GONE);
                break;
            case 1:
                ((MenuPopularViewHolder) holder).loader.setVisibility(View.GONE);
                ((MenuPopularViewHolder) holder).image.setVisibility(View.GONE);
                break;
            case 2:
                ((MenuRecentViewHolder) holder).loader.setVisibility(View.GONE);
                ((MenuRecentViewHolder) holder).image.setVisibility(View.GONE);
                break;
            default:
                (((SearchMenuViewHolder) holder).itemImage).setVisibility(View.INVISIBLE);
                break;
        }
        // Returning false lets Glide apply its normal failure handling, such as an error drawable
        // set on the request.
        return false;
    }

    public ImageLoadListener(RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }
}
