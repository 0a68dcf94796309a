package com.zenmefen.newmenu.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.zenmefen.R;

/**
 * Holder for one menu item card. All fields are set by the matching _ViewBinding class and stay
 * null until ButterKnife binds the view. Holders are reused, so onBindViewHolder resets each
 * visible state.
 */
public class PopularMenuItemAdapter$ViewHolderData extends RecyclerView.ViewHolder {

    /**
     * The Loader.
     */
    @BindView(2131363475) ShimmerFrameLayout loader;
    /**
     * The Image.
     */
    @BindView(R.id.item_image) ImageView image;
    /**
     * The Name.
     */
    @BindView(R.id.item_name) TextView name;
    /**
     * The Price.
     */
    @BindView(R.id.item_price) TextView price;
    /**
     * The Container.
     */
    @BindView(R.id.container) MaterialCardView container;
    /**
     * The Menu item bottom buttons.
     */
    @BindView(R.id.menu_item_bottom_buttons) ConstraintLayout menuItemBottomButtons;
    /**
     * The Add to bag button.
     */
    @BindView(R.id.add_cart) TextView addToBag;

    /**
     * Shown struck through only when the item has a list price above zero.
     */
    @BindView(2131363818) TextView oldPrice;

    @BindView(R.id.favorite_card) FrameLayout favoriteCard;

    @BindView(R.id.favorite_container) RelativeLayout favoriteContainer;

    @BindView(R.id.favorite_icon) ImageView favoriteIcon;

    /**
     * Instantiates a new data view holder.
     *
     * @param view the item view
     */
    public PopularMenuItemAdapter$ViewHolderData(View view) {
        super(view);
    }
}
