/*
 * Keeps a main-activity binding so binding code can reach its views. The binding's root is cast to
 * ConstraintLayout to serve as the row view.
 */
package adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import activity.ActivityMainBinding;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder {
    public final ActivityMainBinding binding;

    public MenuItemViewHolder(ActivityMainBinding binding) {
        super((ConstraintLayout)binding.root);
        this.binding = binding;
    }
}
