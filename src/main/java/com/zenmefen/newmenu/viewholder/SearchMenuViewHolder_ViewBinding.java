/*
 * Assigns the nine @BindView fields of SearchMenuViewHolder from a row view using ButterKnife's
 * internal helpers. Each view is looked up by id and cast to its field's type. findRequiredView
 * throws IllegalStateException when the id is absent, and castView throws when the view has
 * another type; both messages carry the field description. unbind has an empty body, so the holder
 * keeps its view references afterwards.
 */
package com.zenmefen.newmenu.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zenmefen.R;

import butterknife.internal.Utils;

public class SearchMenuViewHolder_ViewBinding implements Unbinder {
    public SearchMenuViewHolder_ViewBinding(SearchMenuViewHolder searchMenuViewHolder, View view) {
        // itemImage uses findRequiredViewAsType, which does the lookup and the cast in one call.
        searchMenuViewHolder.itemImage = (ImageView) Utils.findRequiredViewAsType(view, R.id.item_image, "field 'itemImage'", ImageView.class);
        searchMenuViewHolder.favoriteCard = (FrameLayout) Utils.castView(Utils.findRequiredView(view, R.id.favorite_card, "field 'favoriteCard'"), R.id.favorite_card, "field 'favoriteCard'", FrameLayout.class);
        searchMenuViewHolder.favoriteContainer = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.favorite_container, "field 'favoriteContainer'"), R.id.favorite_container, "field 'favoriteContainer'", RelativeLayout.class);
        searchMenuViewHolder.favoriteIcon = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.favorite_icon, "field 'favoriteIcon'"), R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
        searchMenuViewHolder.itemName = (AppCompatTextView) Utils.castView(Utils.findRequiredView(view, R.id.item_name, "field 'itemName'"), R.id.item_name, "field 'itemName'", AppCompatTextView.class);
        searchMenuViewHolder.addToBag = (AppCompatButton) Utils.castView(Utils.findRequiredView(view, R.id.add_to_bag, "field 'addToBag'"), R.id.add_to_bag, "field 'addToBag'", AppCompatButton.class);
        searchMenuViewHolder.itemPrice = (AppCompatTextView) Utils.castView(Utils.findRequiredView(view, R.id.item_price, "field 'itemPrice'"), R.id.item_price, "field 'itemPrice'", AppCompatTextView.class);
        searchMenuViewHolder.itemDescription = (AppCompatTextView) Utils.castView(Utils.findRequiredView(view, R.id.item_description, "field 'itemDescription'"), R.id.item_description, "field 'itemDescription'", AppCompatTextView.class);
        // These fields are package-private in SearchMenuViewHolder, so this class can assign them
        // only because it shares that package.
        searchMenuViewHolder.container = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    }

    /**
     * Leaves all fields set; calling it has no effect.
     */
    @Override
    public void unbind() {
    }
}
