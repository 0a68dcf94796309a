package com.zenmefen.menu.viewholders;

import android.view.View;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide's answer for an allergen icon of the item details (kind 1): an icon that fails to load is handled as an icon
 * without a usable address (MenuItemDetailsViewHolder: the fallback resource, hidden); a loaded one is shown.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public final ImageView view;
    public final int kind;

    public ImageLoadListener(ImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        view.setImageResource(2131230884);
        view.setVisibility(View.GONE);
        return true;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Glide sets the drawable itself.
        view.setVisibility(View.VISIBLE);
        return false;
    }
}
