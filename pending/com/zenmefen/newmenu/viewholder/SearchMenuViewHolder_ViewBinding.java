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

import l4.b_2;

public class SearchMenuViewHolder_ViewBinding implements Unbinder {
    public SearchMenuViewHolder_ViewBinding(SearchMenuViewHolder searchMenuViewHolder, View view) {
        // itemImage goes through a different helper call than the other eight fields; the ids and
        // field names follow the same pattern.
        searchMenuViewHolder.itemImage = (ImageView) b_2.c(view, R.id.item_image, "field 'itemImage'", ImageView.class);
        searchMenuViewHolder.favoriteCard = (FrameLayout) b_2.a(b_2.b(R.id.favorite_card, view, "field 'favoriteCard'"), R.id.favorite_card, "field 'favoriteCard'", FrameLayout.class);
        searchMenuViewHolder.favoriteContainer = (RelativeLayout) b_2.a(b_2.b(R.id.favorite_container, view, "field 'favoriteContainer'"), R.id.favorite_container, "field 'favoriteContainer'", RelativeLayout.class);
        searchMenuViewHolder.favoriteIcon = (ImageView) b_2.a(b_2.b(R.id.favorite_icon, view, "field 'favoriteIcon'"), R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
        searchMenuViewHolder.itemName = (AppCompatTextView) b_2.a(b_2.b(R.id.item_name, view, "field 'itemName'"), R.id.item_name, "field 'itemName'", AppCompatTextView.class);
        searchMenuViewHolder.addToBag = (AppCompatButton) b_2.a(b_2.b(R.id.add_to_bag, view, "field 'addToBag'"), R.id.add_to_bag, "field 'addToBag'", AppCompatButton.class);
        searchMenuViewHolder.itemPrice = (AppCompatTextView) b_2.a(b_2.b(R.id.item_price, view, "field 'itemPrice'"), R.id.item_price, "field 'itemPrice'", AppCompatTextView.class);
        searchMenuViewHolder.itemDescription = (AppCompatTextView) b_2.a(b_2.b(R.id.item_description, view, "field 'itemDescription'"), R.id.item_description, "field 'itemDescription'", AppCompatTextView.class);
        searchMenuViewHolder.container = (ConstraintLayout) b_2.a(b_2.b(R.id.container, view, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
    }
}
