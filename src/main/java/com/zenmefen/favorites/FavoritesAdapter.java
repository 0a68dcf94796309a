/*
 * Feeds the favourites list to a RecyclerView. It reads its rows from the presenter, using the
 * filtered list when filterActive is set and the full list otherwise. getItemCount makes the same
 * choice, so the positions match. Each bind counts how many of that favourite are in the session
 * cart to choose between the add button and the quantity badge. It then fills in calories, image,
 * name, price and description, and attaches click listeners that call the handler stored in
 * listener.
 */
package com.zenmefen.favorites;

import android.view.View;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.city.dialog.ActionClickListener;
import app.util.GeneralUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.ButterKnife;

import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.Iterator;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class FavoritesAdapter extends RecyclerView.Adapter {
    /**
     * Copied into each row in onCreateViewHolder. A later change does not reach rows that already
     * exist, so this must be set before the list first shows.
     */
    public FavoriteClickHandler listener;
    public final FavoritesPresenter presenter;

    public FavoritesAdapter(FavoritesPresenterImpl favoritesPresenterImpl) {
        this.presenter = favoritesPresenterImpl;
    }

    @Override
    public final int getItemCount() {
        // Casts to the concrete presenter class, so only FavoritesPresenterImpl works here.
        FavoritesPresenterImpl favoritesPresenterImpl = (FavoritesPresenterImpl) this.presenter;
        return favoritesPresenterImpl.filterActive ? favoritesPresenterImpl.filteredFavorites.size() : favoritesPresenterImpl.allFavorites.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) viewHolder;
        FavoritesPresenterImpl presenter = (FavoritesPresenterImpl) this.presenter;
        presenter.getClass();
        new ArrayList();
        // Uses the same list choice as getItemCount. If filterActive changes without a notify, i
        // may fall outside the list now in use.
        final Favorite favorite = (Favorite) (presenter.filterActive ? presenter.filteredFavorites.get(i) : presenter.allFavorites.get(i));
        final MenuItem menuItem = presenter.priceItem;
        menuItem.getPrice(null);
        favoriteViewHolder.getClass();

        // Scans the whole cart. A matching id is not enough on its own: the cart item must also be
        // flagged as a favourite.
        Iterator<MenuItem> it = ((ArrayList<MenuItem>) SessionStore.getInstance().getCartMenuItems()).iterator();

        int quantity = 0;

        while (it.hasNext()) {

            MenuItem cartItem = it.next();

            // The cart item's id is turned into a string to compare with the favourite's id. With
            // several matches, the quantity of the last one wins.
            if (String.valueOf(cartItem.getId()).equals(favorite.getId()) && cartItem.isFavorite()) {

                quantity = cartItem.getAttributes().getQuantity();

            }

        }

        // For example, a quantity of 2 shows the badge reading "2" and hides add, while 0 hides
        // the badge and shows add. A negative quantity would hide both.
        favoriteViewHolder.favouriteQuantityLayout.setVisibility(quantity >= 1 ? View.VISIBLE: View.GONE);

        favoriteViewHolder.txtQuantity.setText(String.valueOf(quantity));

        favoriteViewHolder.add.setVisibility(quantity == 0 ? View.VISIBLE: View.GONE);

        favoriteViewHolder.favoriteIcon.setOnClickListener(new ActionClickListener(21, favoriteViewHolder, favorite));

        String calories = favorite.getAttributes().getCalories();
        Integer calorieCount = favorite.getAttributes().getCalorieCount();

        // A non-zero calorieCount wins. Otherwise the calories text is shown unless it is null,
        // empty, or "null" or "0" after trimming. For example, a null count with the text " 0 "
        // hides the row.
        if (calorieCount != null && calorieCount != 0) {
            favoriteViewHolder.tvCalories.setVisibility(View.VISIBLE);
            favoriteViewHolder.layoutCalories.setVisibility(View.VISIBLE);
            favoriteViewHolder.tvCalories.setText(String.valueOf(calorieCount));
        }
        else if (calories == null || calories.isEmpty() || calories.trim().equals("null") || calories.trim().equals("0")) {
            favoriteViewHolder.layoutCalories.setVisibility(View.GONE);
            favoriteViewHolder.tvCalories.setVisibility(View.GONE);
            favoriteViewHolder.tvCalories.setText("");
        }
        else {
            favoriteViewHolder.layoutCalories.setVisibility(View.VISIBLE);
            favoriteViewHolder.tvCalories.setVisibility(View.VISIBLE);
            favoriteViewHolder.tvCalories.setText(calories);
        }

        String imageUri = favorite.getAttributes().getImageUri();

        // A missing URI, the text "null" or a default-image path are all replaced with the default
        // image URL below, so Glide always gets a URL.
        if (imageUri == null || imageUri.equalsIgnoreCase("null") || imageUri.isEmpty() || imageUri.toLowerCase().contains("default-image.png")) {
            imageUri = "https://cdn.getsolo.io/system/default-image.png";
        }

        // Keeps the memory cache on, and DiskCacheStrategy.ALL stores both the original and the
        // transformed image on disk.
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(favoriteViewHolder.itemView.getContext()).load(imageUri).skipMemoryCache(false)).diskCacheStrategy(DiskCacheStrategy.ALL);
        // ImageLoadListener hides the image on failure and shows it on success, so a reused row
        // whose earlier load failed shows its image again.
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade()).listener(new ImageLoadListener(favoriteViewHolder)).into(favoriteViewHolder.image);
        favoriteViewHolder.name.setText(favorite.getAttributes().getName());
        favoriteViewHolder.price.setText(AppHelper.priceFormatter.formatPrice(favorite.getAttributes().getPrice()));
        // The add button uses mode 0 and the badge uses mode 1. Both end in the same click
        // handler.
        favoriteViewHolder.add.setOnClickListener(new FavoriteClickListener(favoriteViewHolder, favorite, 0));

        favoriteViewHolder.favouriteQuantityLayout.setOnClickListener(new FavoriteClickListener(favoriteViewHolder, favorite, 1));


        // extras shows a non-empty description. Otherwise its text is cleared.
        if (!favorite.getAttributes().getDescription().isEmpty()) {
            favoriteViewHolder.extras.setText(favorite.getAttributes().getDescription());
        } else {
            favoriteViewHolder.extras.setText("");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = GeneralUtils.inflateLayout(viewGroup, 2131558820, viewGroup, false);
        FavoriteClickHandler favoriteClickHandler = this.listener;
        FavoriteViewHolder favoriteViewHolder = new FavoriteViewHolder(inflate);
        // Fills the row's view fields. setupFonts below depends on this step.
        ButterKnife.bind(favoriteViewHolder, inflate);
        favoriteViewHolder.presenter = this.presenter;
        favoriteViewHolder.listener = favoriteClickHandler;
        favoriteViewHolder.setupFonts();
        return favoriteViewHolder;
    }
}
