/*
 * Wraps an ItemBinding for a RecyclerView row, giving the binding's root view to the ViewHolder as
 * its item view.
 */
package app.loyalty.ui;

import androidx.recyclerview.widget.RecyclerView;

import loyalty.ItemBinding;

public final class HistoryItemViewHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;

    public HistoryItemViewHolder(ItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
