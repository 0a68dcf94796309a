/*
 * Wraps an ActivityBinding for a RecyclerView row, giving the binding's root view to the
 * ViewHolder as its item view.
 */
package app.loyalty.ui;

import androidx.recyclerview.widget.RecyclerView;

import loyalty.ActivityBinding;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {

    public final ActivityBinding binding;

    public HistoryViewHolder(ActivityBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
