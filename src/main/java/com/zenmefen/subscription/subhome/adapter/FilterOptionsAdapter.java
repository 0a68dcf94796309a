/*
 * Lists filter options in a RecyclerView, one row per FilterItem in items. onCreateViewHolder
 * inflates a row and binds its views. onBindViewHolder shows the item's name and a checked or
 * unchecked image based on its selected flag. It also sends row clicks to a ClickHandler that
 * carries the adapter, the item and its position.
 */
package com.zenmefen.subscription.subhome.adapter;

import app.adapters.ClickHandler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import models.FilterItem;

import app.util.GeneralUtils;

import com.zenmefen.subscription.subhome.views.FilterOptionsDialogFragment;

import java.util.ArrayList;

public final class FilterOptionsAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements are cast to FilterItem on bind; it must be set before the
     * RecyclerView asks for the item count.
     */
    public ArrayList items;

    public FilterOptionsDialogFragment dialogFragment;

    @Override
    public final int getItemCount() { return items.size(); }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FilterOptionsAdapter$ViewHolderData item = (FilterOptionsAdapter$ViewHolderData)holder;
        FilterItem filterItem = (FilterItem)this.items.get(position);
        item.filterName.setText(filterItem.name);
        if (filterItem.selected) { item.checkBox.setImageResource(2131231495); } else { item.checkBox.setImageResource(2131231863); }

        item.containerItem.setOnClickListener(new ClickHandler(this, filterItem, position, 5));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = GeneralUtils.inflateLayout(parent, 2131558786, parent, false);
        FilterOptionsAdapter$ViewHolderData holder = new FilterOptionsAdapter$ViewHolderData(view);
        ButterKnife.bind(holder, view);

        return holder;
    }
}
