package com.zenmefen.favorites;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.common.component.EmptyStateView;

/**
 * Views of fragment_new_favorites that FavoritesFragment looks up: the favourites list and its shimmer, the empty state,
 * the order-type chips and their shimmer, the back icon and the basket footer (count, view-basket button, add more).
 */
public final class FragmentNewFavoritesBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView btnAddMoreItems;
    public final EmptyStateView emptyState;
    public final RecyclerView favouriteRecycleView;
    public final ConstraintLayout footer;
    public final AppCompatImageView icBack;
    public final ShimmerFrameLayout newMenuItemSearchShimmer;
    public final LinearLayout orderTypeContainer;
    public final ShimmerFrameLayout orderTypeShimmering;
    public final MaterialTextView txtCartFavouriteTotal;
    public final MaterialTextView txtFavourites;
    public final MaterialTextView txtViewBasket;
    public final LinearLayout viewBasketLayout;
    public final View viewSeparator;

    public View getRoot() {
        return rootView;
    }

    /** The favourites list, under the name FavoriteRemoveCallback reads it by. */
    public RecyclerView getRecyclerView() {
        return favouriteRecycleView;
    }

    public FragmentNewFavoritesBinding(ConstraintLayout rootView, MaterialTextView btnAddMoreItems,
            EmptyStateView emptyState, RecyclerView favouriteRecycleView, ConstraintLayout footer,
            AppCompatImageView icBack, ShimmerFrameLayout newMenuItemSearchShimmer,
            LinearLayout orderTypeContainer, ShimmerFrameLayout orderTypeShimmering,
            MaterialTextView txtCartFavouriteTotal, MaterialTextView txtFavourites,
            MaterialTextView txtViewBasket, LinearLayout viewBasketLayout, View viewSeparator) {
        this.rootView = rootView;
        this.btnAddMoreItems = btnAddMoreItems;
        this.emptyState = emptyState;
        this.favouriteRecycleView = favouriteRecycleView;
        this.footer = footer;
        this.icBack = icBack;
        this.newMenuItemSearchShimmer = newMenuItemSearchShimmer;
        this.orderTypeContainer = orderTypeContainer;
        this.orderTypeShimmering = orderTypeShimmering;
        this.txtCartFavouriteTotal = txtCartFavouriteTotal;
        this.txtFavourites = txtFavourites;
        this.txtViewBasket = txtViewBasket;
        this.viewBasketLayout = viewBasketLayout;
        this.viewSeparator = viewSeparator;
    }

    /** The favourites list's shimmer (hidden when the list load fails: ActionTask kind 3). */
    public ShimmerFrameLayout getShimmerLayout() {
        return newMenuItemSearchShimmer;
    }
}
