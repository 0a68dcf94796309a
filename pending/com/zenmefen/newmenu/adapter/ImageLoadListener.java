package com.zenmefen.newmenu.adapter;

import imageload.CheckoutEvent;

import imagerequest.RequestListener;

import imagesource.ImageDataSource;

import imagetarget.ImageTarget;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Ends the shimmer for one holder once its image request finishes, whether the load succeeded or
 * failed.
 */
public final class ImageLoadListener implements RequestListener {
   public final RecyclerView.ViewHolder holder;
   // 0 for category holders, any other value for popular item holders
   public final int type;

   public ImageLoadListener(RecyclerView.ViewHolder holder, int type) {
      this.type = type;
      this.holder = holder;
   }

   @Override
   public final boolean onLoadFailed(CheckoutEvent error, Object model, ImageTarget target, boolean isFirstResource) {
      // The type must match the holder's class, or the cast below throws ClassCastException.
      switch (this.type) {
         case 0:
            NewHomeMenuAdapter$ViewHolderData categoryHolder = (NewHomeMenuAdapter$ViewHolderData) this.holder;
            // A failed load also hides the loader, so a tile never keeps shimmering. Both
            // callbacks return false.
            categoryHolder.loader.setVisibility(8);
            categoryHolder.itemImage.setVisibility(0);
            return false;
         default:
            PopularMenuItemAdapter$ViewHolderData itemHolder = (PopularMenuItemAdapter$ViewHolderData) this.holder;
            itemHolder.loader.setVisibility(8);
            itemHolder.image.setVisibility(0);
            return false;
      }
   }

   @Override
   public final boolean onResourceReady(Object resource, Object model, ImageTarget target, ImageDataSource dataSource, boolean isFirstResource) {
      switch (this.type) {
         case 0:
            Drawable drawable = (Drawable) resource;
            NewHomeMenuAdapter$ViewHolderData categoryHolder = (NewHomeMenuAdapter$ViewHolderData) this.holder;
            categoryHolder.loader.setVisibility(8);
            categoryHolder.itemImage.setVisibility(0);
            return false;
         default:
            Drawable itemDrawable = (Drawable) resource;
            PopularMenuItemAdapter$ViewHolderData itemHolder = (PopularMenuItemAdapter$ViewHolderData) this.holder;
            itemHolder.loader.setVisibility(8);
            itemHolder.image.setVisibility(0);
            return false;
      }
   }
}
