/*
 * Fills the eleven view fields of a popular-item holder from its inflated row, looking each view
 * up by the ID that its @BindView annotation names and casting it to the field's type.
 * PopularMenuItemAdapter, AddToBagClickListener, FavoriteClickListener and ImageLoadListener all
 * read these fields after binding.
 */
package com.zenmefen.newmenu.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.zenmefen.R;

public class PopularMenuItemAdapter$ViewHolderData_ViewBinding implements Unbinder {
    /**
    * Instantiates a new data _ view holder _ view binding.
    *
    * @param target the target
    * @param source the source
    */
    public PopularMenuItemAdapter$ViewHolderData_ViewBinding(PopularMenuItemAdapter$ViewHolderData target, View source) {
       // loader is what ImageLoadListener hides once the image request finishes.
       target.loader = ViewFinder.findRequiredViewAsType(source, 2131363475, "field 'loader'", ShimmerFrameLayout.class);
       target.image = ViewFinder.castView(ViewFinder.findRequiredView(R.id.item_image, source, "field 'image'"), R.id.item_image, "field 'image'", ImageView.class);
       target.name = ViewFinder.castView(ViewFinder.findRequiredView(R.id.item_name, source, "field 'name'"), R.id.item_name, "field 'name'", TextView.class);
       // price receives the formatted current price, while oldPrice below holds the struck-through
       // list price.
       target.price = ViewFinder.castView(ViewFinder.findRequiredView(R.id.item_price, source, "field 'price'"), R.id.item_price, "field 'price'", TextView.class);
       // container takes the row's ActionClickListener and has its stroke width set to 1 on every
       // bind.
       target.container = ViewFinder.castView(ViewFinder.findRequiredView(R.id.container, source, "field 'container'"), R.id.container, "field 'container'", MaterialCardView.class);
       target.menuItemBottomButtons = ViewFinder.castView(ViewFinder.findRequiredView(R.id.menu_item_bottom_buttons, source, "field 'menuItemBottomButtons'"), R.id.menu_item_bottom_buttons, "field 'menuItemBottomButtons'", ConstraintLayout.class);
       // addToBag carries the AddToBagClickListener that holds the bound price.
       target.addToBag = ViewFinder.castView(ViewFinder.findRequiredView(R.id.add_cart, source, "field 'addToBag'"), R.id.add_cart, "field 'addToBag'", TextView.class);
       target.oldPrice = ViewFinder.castView(ViewFinder.findRequiredView(2131363818, source, "field 'oldPrice'"), 2131363818, "field 'oldPrice'", TextView.class);
       target.favoriteCard = ViewFinder.castView(ViewFinder.findRequiredView(R.id.favorite_card, source, "field 'favoriteCard'"), R.id.favorite_card, "field 'favoriteCard'", FrameLayout.class);
       target.favoriteContainer = ViewFinder.castView(ViewFinder.findRequiredView(R.id.favorite_container, source, "field 'favoriteContainer'"), R.id.favorite_container, "field 'favoriteContainer'", RelativeLayout.class);
       // favoriteIcon is repainted both in onBindViewHolder and in FavoriteClickListener;
       // favoriteContainer is the view whose tap reaches FavoriteClickListener.
       target.favoriteIcon = ViewFinder.castView(ViewFinder.findRequiredView(R.id.favorite_icon, source, "field 'favoriteIcon'"), R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
     }

    /**
     * Nothing is cleared here, so the holder keeps its views after unbind.
     */
    @Override
    @CallSuper
    public void unbind() {}
}
