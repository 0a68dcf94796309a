/*
 * Glide callback that ends a row's loading state once its image request finishes, whether it fails
 * or succeeds, by hiding the shimmer loader and showing the image view. The type given at
 * construction decides which holder class the stored holder is cast to, so NewHomeMenuAdapter
 * passes 0 and PopularMenuItemAdapter passes 1.
 */
package com.zenmefen.newmenu.adapter;

import android.view.View;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageLoadListener implements RequestListener<Drawable> {
   public final RecyclerView.ViewHolder holder;
   // 0 for category holders, any other value for popular item holders
   public final int type;

   public ImageLoadListener(RecyclerView.ViewHolder holder, int type) {
      this.type = type;
      this.holder = holder;
   }

   @Override
   public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
      // A type that doesn't match the holder's real class makes the cast throw ClassCastException,
      // and any nonzero type is treated as a popular-item holder.
      switch (this.type) {
         case 0:
            NewHomeMenuAdapter$ViewHolderData categoryHolder = (NewHomeMenuAdapter$ViewHolderData) this.holder;
            categoryHolder.loader.setVisibility(View.GONE);
            categoryHolder.itemImage.setVisibility(View.VISIBLE);
            // Returning false lets Glide go on to update the target as usual; returning true would
            // stop that, and on success the drawable would then not be set into the image view.
            return false;
         default:
            PopularMenuItemAdapter$ViewHolderData itemHolder = (PopularMenuItemAdapter$ViewHolderData) this.holder;
            itemHolder.loader.setVisibility(View.GONE);
            itemHolder.image.setVisibility(View.VISIBLE);
            return false;
      }
   }

   @Override
   public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
      switch (this.type) {
         case 0:
            NewHomeMenuAdapter$ViewHolderData categoryHolder = (NewHomeMenuAdapter$ViewHolderData) this.holder;
            categoryHolder.loader.setVisibility(View.GONE);
            categoryHolder.itemImage.setVisibility(View.VISIBLE);
            return false;
         default:
            PopularMenuItemAdapter$ViewHolderData itemHolder = (PopularMenuItemAdapter$ViewHolderData) this.holder;
            itemHolder.loader.setVisibility(View.GONE);
            itemHolder.image.setVisibility(View.VISIBLE);
            return false;
      }
   }
}
