package com.zenmefen.newmenu.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder built with the row's item view.
 */
public abstract class SearchMenuItemAdapter$ViewHolderData extends RecyclerView.ViewHolder {

    /**
     * Instantiates a new data view holder.
     *
     */
    protected SearchMenuItemAdapter$ViewHolderData(View itemView) {
        super(itemView);
    }
}
