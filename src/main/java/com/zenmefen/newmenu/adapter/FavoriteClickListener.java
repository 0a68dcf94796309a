/*
 * Handles a tap on a popular item's favorite area, taking one of two paths chosen by the adapter's
 * favoritesMode. In favorites mode it repaints the icon to the opposite state and has the
 * MenuPresenter toggle the favorite for the item it just selected. Otherwise it saves the item and
 * its category in SessionStore and opens SignInActivity with the favorite_home extra set.
 */
package com.zenmefen.newmenu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.zenmefen.auth.views.SignInActivity;
import com.zenmefen.menu.MenuPresenter;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class FavoriteClickListener implements View.OnClickListener {
   public final PopularMenuItemAdapter adapter;
   public final MenuItem item;
   public final PopularMenuItemAdapter$ViewHolderData holder;

   public FavoriteClickListener(PopularMenuItemAdapter popularMenuItemAdapter, MenuItem menuItem, PopularMenuItemAdapter$ViewHolderData holder) {
      this.adapter = popularMenuItemAdapter;
      this.item = menuItem;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      PopularMenuItemAdapter popularMenuItemAdapter = this.adapter;
      Context context = popularMenuItemAdapter.activity;
      MenuPresenter menuPresenter = popularMenuItemAdapter.menuManager;
      MenuItem item = this.item;

      menuPresenter.selectedItem = item;
      MenuCategory category = menuPresenter.findCategoryOf(item);
      PopularMenuItemAdapter$ViewHolderData holder = this.holder;
      // The favorites list is read before toggleFavorite runs, so isFavorite is the old state: a
      // current favorite is drawn in the #CCCCCC style that onBindViewHolder uses for
      // non-favorites, and the reverse in #F22424.
      if (popularMenuItemAdapter.favoritesMode) {
         boolean isFavorite = SessionStore.getInstance().getFavorites().contains(item.getId());
         ImageView imageView = holder.favoriteIcon;
         if (isFavorite) {
            imageView.setImageResource(2131231648);
            holder.favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
         } else {
            imageView.setImageResource(2131231650);
            holder.favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
         }
         menuPresenter.selectedItem = item;
         menuPresenter.toggleFavorite(false);
         return;
      }
      // When findCategoryOf finds no category for the item, a tap outside favorites mode does
      // nothing.
      if (category != null) {
         SessionStore.getInstance().setFavoriteMenuCategory(category);
         SessionStore.getInstance().setFavoriteMenuItem(item);
         Intent intent = new Intent(context, SignInActivity.class);
         intent.putExtra("favorite_home", true);
         context.startActivity(intent);
      }
   }
}
