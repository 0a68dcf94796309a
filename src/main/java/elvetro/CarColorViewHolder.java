package elvetro;

import androidx.recyclerview.widget.RecyclerView;

import ordertype.binding.OrderTypeItemBinding;

/**
 * A car colour row of the vehicle colour dialog (MultiViewAdapter mode 5).
 */
public final class CarColorViewHolder extends RecyclerView.ViewHolder {
    public final OrderTypeItemBinding binding;

    public CarColorViewHolder(OrderTypeItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
