/*
 * Glide request listener that adjusts a list row's views once an image load ends, choosing the row
 * type by mode. With mode 0 the holder is treated as an IngredientViewHolder: its image is hidden
 * on failure and shown on success. Any other mode treats it as a MenuItemImageViewHolder, whose
 * shimmer is hidden either way.
 */
package com.zenmefen.menu.viewholders;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageLoadCallback implements RequestListener<Drawable> {

    /**
     * Must match the holder's class: 0 needs an IngredientViewHolder and any other value a
     * MenuItemImageViewHolder, or the casts below throw ClassCastException.
     */
    public final int mode;
    public final RecyclerView.ViewHolder holder;

    public ImageLoadCallback(RecyclerView.ViewHolder viewHolder, int mode) {
        this.mode = mode;
        this.holder = viewHolder;
    }

    public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        switch (this.mode) {
            case 0:
                ((IngredientViewHolder) this.holder).image.setVisibility(View.GONE);
                // Returning false lets Glide go on and deliver the result to the target as usual.
                return false;
            default:
                ((MenuItemImageViewHolder) this.holder).shimmer.setVisibility(View.GONE);
                return false;
        }
    }

    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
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
