package com.zenmefen.newmenu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holder for one category tile. Its fields are filled by the matching _ViewBinding class, so they
 * stay null until ButterKnife binds the item view.
 */
public class NewHomeMenuAdapter$ViewHolderData extends RecyclerView.ViewHolder {

    /**
     * Instantiates a new data view holder.
     *
     * @param view the item view
     */
    public NewHomeMenuAdapter$ViewHolderData(View view) {
        super(view);
    }

    /**
     * The MainItem.
     */
    @BindView(2131362288) CardView mainItem;
    /**
     * The Loader.
     */
    @BindView(2131363475) ShimmerFrameLayout loader;
    /**
     * The Image.
     */
    @BindView(2131364577) ImageView itemImage;
    /**
     * The Name.
     */
    @BindView(2131364579) TextView itemName;

}
