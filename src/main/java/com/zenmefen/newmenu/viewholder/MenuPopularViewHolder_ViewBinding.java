/*
 * Fills the thirteen @BindView fields of a MenuPopularViewHolder by looking up each id under the
 * given root view and casting the result to the field's type. It assigns the fields directly, so
 * it must stay in the holder's package. It has to run before the holder's bindItem, which uses
 * these views.
 */
package com.zenmefen.newmenu.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.zenmefen.R;

import binding.ViewFinder;

public class MenuPopularViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup passes the root view, the id, a text naming the target field and the expected
     * class. loader goes through findRequiredViewAsType, which takes the view first. The other
     * twelve call findRequiredView with the id first and then castView.
     */
    public MenuPopularViewHolder_ViewBinding(MenuPopularViewHolder menuViewHolder, View view) {
        menuViewHolder.loader = (ShimmerFrameLayout) ViewFinder.findRequiredViewAsType(view, R.id.loader, "field 'loader'", ShimmerFrameLayout.class);
        // This constructor uses its own R.id references, separate from the holder's @BindView
        // annotations. Changing an id in one place has no effect on the other, so both must be
        // changed together.
        menuViewHolder.image = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.image, view, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        menuViewHolder.name = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.name, view, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        menuViewHolder.price = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.price, view, "field 'price'"), R.id.price, "field 'price'", TextView.class);
        menuViewHolder.container = (MaterialCardView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.container, view, "field 'container'"), R.id.container, "field 'container'", MaterialCardView.class);
        menuViewHolder.menuItemBottomButtons = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.menuItemBottomButtons, view, "field 'menuItemBottomButtons'"), R.id.menuItemBottomButtons, "field 'menuItemBottomButtons'", ConstraintLayout.class);
        menuViewHolder.addToBag = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.addToBag, view, "field 'addToBag'"), R.id.addToBag, "field 'addToBag'", TextView.class);
        menuViewHolder.favoriteCard = (FrameLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.favoriteCard, view, "field 'favoriteCard'"), R.id.favoriteCard, "field 'favoriteCard'", FrameLayout.class);
        menuViewHolder.favoriteContainer = (RelativeLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.favoriteContainer, view, "field 'favoriteContainer'"), R.id.favoriteContainer, "field 'favoriteContainer'", RelativeLayout.class);
        menuViewHolder.favoriteIcon = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.favoriteIcon, view, "field 'favoriteIcon'"), R.id.favoriteIcon, "field 'favoriteIcon'", ImageView.class);
        menuViewHolder.ivSoldout = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.iv_soldout, view, "field 'ivSoldout'"), R.id.iv_soldout, "field 'ivSoldout'", ImageView.class);
        menuViewHolder.soldout = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.soldout, view, "field 'soldout'"), R.id.soldout, "field 'soldout'", TextView.class);
        // The text passed with each id names the holder field it fills. A renamed field still
        // compiles here, but the text then names the old field.
        menuViewHolder.oldPrice = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.oldPrice, view, "field 'oldPrice'"), R.id.oldPrice, "field 'oldPrice'", TextView.class);
    }

    /** Empty, as in the app's other generated bindings: the bound fields keep their views. */
    @Override
    public void unbind() {
    }
}
