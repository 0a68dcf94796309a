/*
 * Handles the add-to-cart tap on a favorite row. In menu-only mode it shows the translated
 * "menu_only_message" notice; otherwise it opens the item through the row's presenter. Unlike
 * AddToBagClickListener, the price is read from the Favorite record's attributes at click time,
 * not taken from a value captured at bind time.
 */
package com.zenmefen.newmenu.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.zenmefen.analytics.firebase.FirebaseService;
import com.zenmefen.menu.MenuMarker;
import com.zenmefen.menu.MenuPresenter;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class FavoriteAddToBagListener implements View.OnClickListener {
    public final MenuFavoriteViewHolder holder;
    public final MenuItem item;
    public final Favorite favorite;

    @Override
    public final void onClick(View view) {
        MenuFavoriteViewHolder favoriteHolder = this.holder;
        if (SessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
            String menuOnlyMessage = SessionStore.getInstance().translateOrDefault("menu_only_message", "Sorry, ordering is not available at the moment");
            FirebaseService.showNotification(favoriteHolder.addToCart.getContext(), menuOnlyMessage);
        } else {
            MenuItem item = this.item;
            // The presenter must be a MenuPresenter; any other MenuMarker implementation throws
            // ClassCastException here.
            MenuMarker menuMarker = favoriteHolder.presenter;
            ImageView itemImage = favoriteHolder.image;
            double itemPrice = this.favorite.getAttributes().getPrice();

            ((MenuPresenter) menuMarker).openItem(itemImage, item, itemPrice, 1);
        }
    }

    /**
     * Takes the favorite before the item, the reverse of the field order.
     */
    public FavoriteAddToBagListener(MenuFavoriteViewHolder holder, Favorite favorite, MenuItem item) {
        this.holder = holder;
        this.item = item;
        this.favorite = favorite;
    }
}
