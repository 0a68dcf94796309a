package com.zenmefen.favorites;

import imageload.LoadException;

import imagerequest.ImageRequestListener;

import imagetarget.Target;

import imagesource.DataSource;

import android.graphics.drawable.Drawable;

/**
 * Sets the holder's image visibility on every load result, so a recycled row never keeps the
 * previous row's state.
 */
public final class ImageLoadListener implements ImageRequestListener {
    public final FavoriteViewHolder holder;

    public ImageLoadListener(FavoriteViewHolder favoriteViewHolder) {
        this.holder = favoriteViewHolder;
    }

    @Override
    public final boolean onLoadFailed(LoadException loadException, Object obj, Target target, boolean z) {
        // 8 is View.GONE, so a failed load removes the image from layout.
        this.holder.image.setVisibility(8);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        // 0 is View.VISIBLE. Both callbacks return false and leave the result unclaimed.
        this.holder.image.setVisibility(0);
        return false;
    }
}
