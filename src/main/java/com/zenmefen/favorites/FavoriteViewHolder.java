/*
 * Holds the views of one favourite row. ButterKnife fills these views, and FavoritesAdapter sets
 * the presenter and the click handler right after construction. The class implements the screen
 * contract, but of those steps only setupFonts does any work and the others are empty. The view
 * fields are package-private because FavoriteViewHolder_ViewBinding assigns them directly.
 */
package com.zenmefen.favorites;

import com.zenmefen.R;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.components.ScreenContract;

import butterknife.BindView;

import com.google.android.material.textview.MaterialTextView;

public class FavoriteViewHolder extends RecyclerView.ViewHolder implements ScreenContract {

    public static final int viewType = 0;

    @BindView(R.id.icon)
    ImageView favoriteIcon;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.name)
    MaterialTextView name;

    @BindView(R.id.price)
    MaterialTextView price;

    @BindView(R.id.extras)
    MaterialTextView extras;

    @BindView(R.id.tvCalories)
    TextView tvCalories;

    /**
     * The add button and favouriteQuantityLayout are shown in turn according to the cart quantity:
     * add when the quantity is 0, the quantity layout when it is 1 or more.
     */
    @BindView(R.id.add)
    ImageView add;

    @BindView(R.id.favourite_quantity_layout)
    ConstraintLayout favouriteQuantityLayout;

    @BindView(R.id.txtQuantity)
            TextView txtQuantity;

    @BindView(R.id.layoutCalories)
            LinearLayout layoutCalories;

    public FavoritesPresenter presenter;

    /**
     * This handler must be set before any click, because FavoriteClickListener calls it from both
     * of its modes.
     */
    public FavoriteClickHandler listener;

    public FavoriteViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Must run after binding, because name and price stay null until ButterKnife fills them. The
     * adapter calls it right after ButterKnife.bind.
     */
    @Override
    public final void setupFonts() {
        name.setTypeface((Typeface) com.google.firebase.messaging.AppFonts.instance.mediumTypeface);
        price.setTypeface((Typeface) com.google.firebase.messaging.AppFonts.instance.mediumTypeface);
    }

    /**
     * A row needs no view setup, translations or presenter, so these contract steps do nothing.
     */
    @Override
    public final void setupViews() {

    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void setPresenter(Object presenter) {

    }

    /** A row logs no event of its own (ScreenContract's screen step). */
    @Override
    public final void logEvent(String name, java.util.HashMap params, String metricName, double metricValue) {
    }

    /** A row has no cart expiry of its own (ScreenContract's screen step). */
    @Override
    public final void setCartExpiry() {
    }
}
