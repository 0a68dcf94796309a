package elvetro;

import androidx.recyclerview.widget.RecyclerView;

import ordertype.binding.OtherBrandLayoutBase;

/**
 * A car maker row of the vehicle brand dialog (MultiViewAdapter mode 4).
 */
public final class CarMakerViewHolder extends RecyclerView.ViewHolder {
    public final OtherBrandLayoutBase binding;

    public CarMakerViewHolder(OtherBrandLayoutBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
