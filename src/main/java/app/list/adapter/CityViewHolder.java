package app.list.adapter;

import androidx.recyclerview.widget.RecyclerView;

import ordertype.binding.ElvetroBrandLayoutBase;

/**
 * A city row of the city picker (MultiViewAdapter mode 1).
 */
public final class CityViewHolder extends RecyclerView.ViewHolder {
    public final ElvetroBrandLayoutBase binding;

    public CityViewHolder(ElvetroBrandLayoutBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
