/*
 * Fills each view field of a FavoriteViewHolder from its inflated row. Each field is looked up by
 * ID under the source view, and a label naming the field, such as "field 'name'", is passed with
 * the lookup and the cast. The icon uses a single combined find-and-cast helper. Every other field
 * is found first and then cast in a second call.
 */
package com.zenmefen.favorites;

import com.zenmefen.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.textview.MaterialTextView;

import binding.ViewFinder;

public class FavoriteViewHolder_ViewBinding implements Unbinder {

    /**
     * Runs when FavoritesAdapter calls ButterKnife.bind. Every field must be filled here before
     * setupFonts touches name and price.
     */
    public FavoriteViewHolder_ViewBinding(FavoriteViewHolder target, View source) {
        // This is the only lookup that uses the single find-as-type helper.
        target.favoriteIcon = (ImageView) ViewFinder.findRequiredViewAsType(source, R.id.icon, "field 'favoriteIcon'", ImageView.class);
        target.image = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.image, source, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        target.name = (MaterialTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.name, source, "field 'name'"), R.id.name, "field 'name'", MaterialTextView.class);
        target.price = (MaterialTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.price, source, "field 'price'"), R.id.price, "field 'price'", MaterialTextView.class);
        target.extras = (MaterialTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.extras, source, "field 'extras'"), R.id.extras, "field 'extras'", MaterialTextView.class);
        target.tvCalories = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.tvCalories, source, "field 'tvCalories'"), R.id.tvCalories, "field 'tvCalories'", TextView.class);
        target.add = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.add, source, "field 'add'"), R.id.add, "field 'add'", ImageView.class);
        // The layout ID and the field name are spelled differently, so a rename must change both
        // the ID and the label string.
        target.favouriteQuantityLayout = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.favourite_quantity_layout, source, "field 'favouriteQuantityLayout'"), R.id.favourite_quantity_layout, "field 'favouriteQuantityLayout'", ConstraintLayout.class);
        target.txtQuantity = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.txtQuantity, source, "field 'txtQuantity'"), R.id.txtQuantity, "field 'txtQuantity'", TextView.class);
        target.layoutCalories = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.layoutCalories, source, "field 'layoutCalories'"), R.id.layoutCalories, "field 'layoutCalories'", LinearLayout.class);
    }

    /** Empty, as in the app's other generated bindings: the bound fields keep their views. */
    @Override
    public void unbind() {
    }
}
