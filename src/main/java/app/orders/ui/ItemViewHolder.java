/*
 * RecyclerView row holder that uses an OrderHistoryItemBinding root as its item view and keeps the
 * binding for binding-time access.
 */
package app.orders.ui;

import app.databinding2.OrderHistoryItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final OrderHistoryItemBinding binding;

    public ItemViewHolder(OrderHistoryItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
