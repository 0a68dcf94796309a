/*
 * Shows a list of modifier items as rows, each with a formatted price and a label built from the
 * item's name and quantity. Callers must set the public items and context fields before the list
 * binds. getItemCount and onBindViewHolder read items directly, so binding with items still null
 * throws. Each row holder comes from inflating a fixed layout and is bound with ButterKnife before
 * it is returned.
 */
package com.zenmefen.history.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.util.GeneralUtils;
import com.zenmefen.utils.helper.AppHelper;
import com.ixravel.solosdk.api.models.objects.order.OrderModifierItem;

import java.util.List;

public final class OrderModifierPriceAdapter extends RecyclerView.Adapter {

    public List items;

    public Context context;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // items is a raw List, so an entry that is not an OrderModifierItem fails this cast at
        // bind time.
        OrderModifierItem modifierItem = (OrderModifierItem)this.items.get(position);
        OrderModifierPriceAdapter$ModifierItemViewHolder viewHolder = (OrderModifierPriceAdapter$ModifierItemViewHolder)holder;
        double price = modifierItem.getAttributes().getPrice();
        viewHolder.modifierPrice.setText((CharSequence)String.valueOf(AppHelper.lock.logObject(price)));
        // The format resource takes the name and then the quantity as text. The order line title
        // in OrderMenuItemViewHolder uses the same resource.
        viewHolder.txtModifierLabel.setText((CharSequence)this.context.getString(2132017655, new Object[]{modifierItem.getAttributes().getName(), String.valueOf(modifierItem.getAttributes().getQuantity())}));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = GeneralUtils.inflateLayout(parent, 2131558819, parent, false);
        OrderModifierPriceAdapter$ModifierItemViewHolder holder = new OrderModifierPriceAdapter$ModifierItemViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }
}
