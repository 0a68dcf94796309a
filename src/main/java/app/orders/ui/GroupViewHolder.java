/*
 * RecyclerView row holder that uses an ItemImageBindingBase root as its item view and keeps the
 * binding for binding-time access.
 */
package app.orders.ui;

import app.databinding2.ItemImageBindingBase;

import androidx.recyclerview.widget.RecyclerView;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final ItemImageBindingBase binding;

    public GroupViewHolder(ItemImageBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
