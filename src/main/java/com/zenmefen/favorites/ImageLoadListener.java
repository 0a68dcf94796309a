/*
 * Glide listener for a favourite row's image. It sets the image view's visibility from the load
 * outcome: gone on failure and visible on success. It keeps the row's holder so that it changes
 * the right view.
 */
package com.zenmefen.favorites;

import android.view.View;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.graphics.drawable.Drawable;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final FavoriteViewHolder holder;

    public ImageLoadListener(FavoriteViewHolder favoriteViewHolder) {
        this.holder = favoriteViewHolder;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A failed load removes the image from layout.
        this.holder.image.setVisibility(View.GONE);
        // Returning false lets Glide continue with its normal failure handling for the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = resource;
        // Both callbacks return false and leave the result unclaimed.
        this.holder.image.setVisibility(View.VISIBLE);
        return false;
    }
}
