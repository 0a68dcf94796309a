/*
 * Row holder for one modifier line, keeping a price text view and a label text view. A binder
 * assigns both after construction; the constructor only passes the row view up.
 */
package com.zenmefen.history.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class OrderModifierPriceAdapter$ModifierItemViewHolder extends RecyclerView.ViewHolder  {
    @BindView(2131364946)
    TextView modifierPrice;

    @BindView(2131363632)
    TextView txtModifierLabel;

    public OrderModifierPriceAdapter$ModifierItemViewHolder(View view) {
        super(view);
    }
}
