/*
 * Fills the thirteen view fields of a MenuFavoriteViewHolder from a row view, looking up each one
 * by numeric id inside source. The loader uses a single typed lookup. The other twelve find the
 * view first and then cast it to the field's type, passing the id and a label naming the field to
 * both calls. container is cast to MaterialCardView, which bindFavorite needs for setStrokeWidth.
 * unbind does nothing, so the holder keeps its views afterwards.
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

public class MenuFavoriteViewHolder_ViewBinding implements Unbinder {

    /**
     * Assigns the fields directly on target, so it must run before bindFavorite or
     * setupTranslations touch any view.
     */
    public MenuFavoriteViewHolder_ViewBinding(MenuFavoriteViewHolder target, View source) {
        // A typed lookup in one call; its argument order (source first, then id) differs from the
        // findRequiredView calls below.
        target.loader = binding.ViewFinder.findRequiredViewAsType(source, 2131363475, "field 'loader'", ShimmerFrameLayout.class);
        target.image = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(2131363191, source, "field 'image'"), 2131363191, "field 'image'", ImageView.class);
        target.name = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(2131363270, source, "field 'name'"), 2131363270, "field 'name'", TextView.class);
        target.price = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(2131363272, source, "field 'price'"), 2131363272, "field 'price'", TextView.class);
        // Uses the same numeric id as the container lookup in the coupon binding, but casts to
        // MaterialCardView instead of ConstraintLayout.
        target.container = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(2131362459, source, "field 'container'"), 2131362459, "field 'container'", MaterialCardView.class);
        target.menuItemBottomButtons = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(2131363592, source, "field 'menuItemBottomButtons'"), 2131363592, "field 'menuItemBottomButtons'", ConstraintLayout.class);
        target.favoriteCard = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(2131362933, source, "field 'favoriteCard'"), 2131362933, "field 'favoriteCard'", FrameLayout.class);
        target.favoriteContainer = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(2131362934, source, "field 'favoriteContainer'"), 2131362934, "field 'favoriteContainer'", RelativeLayout.class);
        target.favoriteIcon = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(2131362935, source, "field 'favoriteIcon'"), 2131362935, "field 'favoriteIcon'", ImageView.class);
        target.addToCart = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(2131361942, source, "field 'addToCart'"), 2131361942, "field 'addToCart'", TextView.class);
        target.ivSoldout = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(2131363298, source, "field 'ivSoldout'"), 2131363298, "field 'ivSoldout'", ImageView.class);
        target.soldout = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(2131364470, source, "field 'soldout'"), 2131364470, "field 'soldout'", TextView.class);
        target.oldPrice = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(2131363818, source, "field 'oldPrice'"), 2131363818, "field 'oldPrice'", TextView.class);
    }

    /**
     * Leaves every field set; nothing is released or set to null.
     */
    @Override
    public void unbind() {
    }
}
