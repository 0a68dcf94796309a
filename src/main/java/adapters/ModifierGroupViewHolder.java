/*
 * Keeps a component modifier binding, whose root view becomes the list row and whose views binding
 * code reads.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import binding.ComponentModifierBinding;

public final class ModifierGroupViewHolder extends RecyclerView.ViewHolder {
    public final ComponentModifierBinding binding;

    public ModifierGroupViewHolder(ComponentModifierBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
