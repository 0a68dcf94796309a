/*
 * Handles the heart tap on favorite, popular and recent rows, picked by type: 0 favorite, 1
 * popular, any other value recent. Each branch first stores the item as the presenter's
 * selectedItem. When the row's flag allows it, the branch shows MainActivity's loading dialog,
 * changes the icon, and calls toggleFavorite(false). When the flag is off, the favorite and recent
 * branches save the category and item in SessionStore and start SignInActivity with
 * "favorite_home" set. The popular branch does nothing more in that case.
 */
package com.zenmefen.newmenu.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmefen.auth.views.SignInActivity;
import com.zenmefen.main.MainActivity;
import com.zenmefen.menu.MenuPresenter;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class FavoriteClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final MenuItem item;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                MenuFavoriteViewHolder favoriteHolder = (MenuFavoriteViewHolder) this.holder;
                MenuItem item = this.item;
                ((MenuPresenter) favoriteHolder.presenter).selectedItem = item;
                // Looked up before the flag check. If it comes back null, the sign-in path below
                // is skipped and the tap only records the selection.
                MenuCategory category = ((MenuPresenter) favoriteHolder.presenter).findCategoryOf(item);
                // The favorite holder checks isFavorite; the popular and recent holders check
                // favoritesEnabled.
                if (favoriteHolder.isFavorite) {
                    ((MainActivity) favoriteHolder.context).showLoadingDialog();
                    // The icon changes before toggleFavorite runs, so it already shows the
                    // opposite of the current membership. An item already in the favorites list
                    // gets the #CCCCCC tint; one not yet in it gets the #F22424 tint, the color
                    // SearchMenuViewHolder uses for members.
                    if (SessionStore.getInstance().getFavorites().contains(item.getId())) {
                        favoriteHolder.favoriteIcon.setImageResource(2131231648);
                        favoriteHolder.favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
                    } else {
                        favoriteHolder.favoriteIcon.setImageResource(2131231650);
                        favoriteHolder.favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
                    }
                    ((MenuPresenter) favoriteHolder.presenter).toggleFavorite(false);
                } else {
                    // Category and item are saved in SessionStore before SignInActivity starts,
                    // with "favorite_home" passed as a boolean extra.
                    if (category != null) {
                        SessionStore.getInstance().setFavoriteMenuCategory(category);
                        SessionStore.getInstance().setFavoriteMenuItem(item);
                        Intent intent = new Intent(favoriteHolder.context, SignInActivity.class);
                        intent.putExtra("favorite_home", true);
                        favoriteHolder.context.startActivity(intent);
                    }
                }
                break;
            case 1:
                MenuPopularViewHolder popularHolder = (MenuPopularViewHolder) this.holder;
                MenuItem item1 = this.item;
                ((MenuPresenter) popularHolder.presenter).selectedItem = item1;
                // When favoritesEnabled is false, this branch records the selection and nothing
                // else.
                if (popularHolder.favoritesEnabled) {
                    ((MainActivity) popularHolder.context).showLoadingDialog();
                    if (SessionStore.getInstance().getFavorites().contains(item1.getId())) {
                        popularHolder.favoriteIcon.setImageResource(2131231648);
                        popularHolder.favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
                    } else {
                        popularHolder.favoriteIcon.setImageResource(2131231650);
                        popularHolder.favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
                    }
                    ((MenuPresenter) popularHolder.presenter).selectedItem = item1;
                    ((MenuPresenter) popularHolder.presenter).toggleFavorite(false);
                }
                break;
            default:
                MenuRecentViewHolder recentHolder = (MenuRecentViewHolder) this.holder;
                MenuItem item2 = this.item;
                ((MenuPresenter) recentHolder.presenter).selectedItem = item2;
                if (recentHolder.favoritesEnabled) {
                    ((MainActivity) recentHolder.context).showLoadingDialog();
                    if (SessionStore.getInstance().getFavorites().contains(item2.getId())) {
                        recentHolder.favoriteIcon.setImageResource(2131231648);
                        recentHolder.favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
                    } else {
                        recentHolder.favoriteIcon.setImageResource(2131231650);
                        recentHolder.favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
                    }
                    ((MenuPresenter) recentHolder.presenter).toggleFavorite(false);
                } else {
                    // The category comes from the presenter's current selectedCategory rather than
                    // from findCategoryOf. selectedItem was just set to this row's item, so that
                    // item is what gets saved.
                    SessionStore.getInstance().setFavoriteMenuCategory(((MenuPresenter) recentHolder.presenter).selectedCategory);
                    SessionStore.getInstance().setFavoriteMenuItem(((MenuPresenter) recentHolder.presenter).selectedItem);
                    Intent intent = new Intent(recentHolder.context, SignInActivity.class);
                    intent.putExtra("favorite_home", true);
                    recentHolder.context.startActivity(intent);
                }
                break;
        }
    }

    public FavoriteClickListener(RecyclerView.ViewHolder holder, MenuItem item, int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }
}
