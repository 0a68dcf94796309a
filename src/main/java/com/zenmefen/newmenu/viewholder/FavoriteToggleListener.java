/*
 * Handles the heart tap on a search result. It resolves the item's category through the presenter
 * and does nothing when no category is found. Otherwise it stores the category and item as the
 * presenter's selection. When the session has a customer, it shows the loading dialog, changes the
 * tint at once, and calls toggleFavorite(false). Without a customer, the selection goes into
 * SessionStore and SignInActivity opens with "favorite_home" set.
 */
package com.zenmefen.newmenu.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.zenmefen.auth.views.SignInActivity;
import com.zenmefen.main.MainActivity;
import com.zenmefen.menu.MenuPresenter;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class FavoriteToggleListener implements View.OnClickListener {
    public final SearchMenuViewHolder holder;
    public final MenuItem item;

    @Override
    public final void onClick(View view) {
        SearchMenuViewHolder searchHolder = this.holder;
        // On the customer path this context must be a MainActivity, because it is cast to call
        // showLoadingDialog.
        Context context = searchHolder.context;
        MenuPresenter presenter = (MenuPresenter) searchHolder.presenter;
        MenuItem item = this.item;
        MenuCategory category = presenter.findCategoryOf(item);
        if (category != null) {
            presenter.selectedCategory = category;
            presenter.selectedItem = item;
            if (SessionStore2.getInstance().hasCustomer()) {
                ((MainActivity) context).showLoadingDialog();
                if (SessionStore.getInstance().getFavorites().contains(item.getId())) {
                    // Only the tint changes, with no image swap: #DEDEDE for an item leaving the
                    // favorites and #F22424 for one joining. This is the same pair addItemToBag in
                    // SearchMenuViewHolder uses to show membership.
                    searchHolder.favoriteIcon.setColorFilter(Color.parseColor("#DEDEDE"));
                } else {
                    searchHolder.favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
                }
                presenter.toggleFavorite(false);
            } else {
                // Guests sign in first; the selection is kept so it can be favorited afterwards
                SessionStore.getInstance().setFavoriteMenuCategory(presenter.selectedCategory);
                SessionStore.getInstance().setFavoriteMenuItem(presenter.selectedItem);
                Intent intent = new Intent(context, SignInActivity.class);
                intent.putExtra("favorite_home", true);
                context.startActivity(intent);
            }
        }
    }

    public FavoriteToggleListener(SearchMenuViewHolder holder, MenuItem item) {
        this.holder = holder;
        this.item = item;
    }
}
