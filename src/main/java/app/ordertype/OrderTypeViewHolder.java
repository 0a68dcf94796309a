/*
 * Holds a recycler row whose item view is the root of a DeliveryLayoutBase binding, keeping the
 * binding for access to its views.
 */
package app.ordertype;

import androidx.recyclerview.widget.RecyclerView;

import ordertype.binding.DeliveryLayoutBase;

public final class OrderTypeViewHolder extends RecyclerView.ViewHolder {
    public final DeliveryLayoutBase binding;

    public OrderTypeViewHolder(DeliveryLayoutBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
