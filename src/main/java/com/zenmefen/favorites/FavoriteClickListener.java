/*
 * Handles clicks on a favourite row's add button and quantity badge. When the session's
 * application is in menu-only mode, it shows a translated notice instead. Otherwise it passes the
 * favourite to the row's click handler. Mode 0 and every other mode run identical code.
 */
package com.zenmefen.favorites;

import android.view.View;


import com.zenmefen.analytics.firebase.FirebaseService;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Favorite;

public final class FavoriteClickListener implements View.OnClickListener {
    /**
     * FavoritesAdapter passes 0 for the add button and 1 for the quantity layout. Any value other
     * than 0 takes the default branch.
     */
    public final int mode;
    public final Favorite orderTypeMenus;
    public final FavoriteViewHolder viewHolder;

    public FavoriteClickListener(FavoriteViewHolder favoriteViewHolder, Favorite favorite, int i) {
        this.mode = i;
        this.viewHolder = favoriteViewHolder;
        this.orderTypeMenus = favorite;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The menu-only flag is read from the session on every click, so a change takes
                // effect without rebinding the row.
                if (SessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
                    FirebaseService.showNotification(this.viewHolder.add.getContext(), SessionStore.getInstance().translateOrDefault("menu_only_message", "Sorry, ordering is not available at the moment"));
                    return;
                } else {
                    // The handler is the one FavoritesAdapter copied into the holder when it
                    // created the row.
                    this.viewHolder.listener.handleFavoriteClick(this.orderTypeMenus);
                    return;
                }
            default:
                if (SessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
                    FirebaseService.showNotification(this.viewHolder.add.getContext(), SessionStore.getInstance().translateOrDefault("menu_only_message", "Sorry, ordering is not available at the moment"));
                    return;
                } else {
                    this.viewHolder.listener.handleFavoriteClick(this.orderTypeMenus);
                    return;
                }
        }
    }
}
