package com.zenmefen.newmenu.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder built with no item view of its own.
 */
public abstract class SearchMenuItemAdapter$ViewHolderData extends RecyclerView.ViewHolder {

    /**
     * Instantiates a new data view holder.
     *
     */
    protected SearchMenuItemAdapter$ViewHolderData() {
        super(null);
    }
}
