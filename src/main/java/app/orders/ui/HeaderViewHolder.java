/*
 * RecyclerView row holder that uses a CartItemBindingBase root as its item view and keeps the
 * binding for binding-time access.
 */
package app.orders.ui;

import app.databinding2.CartItemBindingBase;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final CartItemBindingBase binding;

    public HeaderViewHolder(CartItemBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
