package app.list.adapter;

import androidx.recyclerview.widget.RecyclerView;

import ordertype.binding.ElvetroBrandLayoutBase;

/**
 * An area row of the area picker (MultiViewAdapter mode 0).
 */
public final class AreaViewHolder extends RecyclerView.ViewHolder {
    public final ElvetroBrandLayoutBase binding;

    public AreaViewHolder(ElvetroBrandLayoutBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
