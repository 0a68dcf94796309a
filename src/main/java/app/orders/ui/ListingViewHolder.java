/*
 * RecyclerView row holder that uses a RatingItemBindingBase root as its item view and keeps the
 * binding for binding-time access.
 */
package app.orders.ui;

import app.databinding2.RatingItemBindingBase;

import androidx.recyclerview.widget.RecyclerView;

public final class ListingViewHolder extends RecyclerView.ViewHolder {
    public final RatingItemBindingBase binding;

    public ListingViewHolder(RatingItemBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
