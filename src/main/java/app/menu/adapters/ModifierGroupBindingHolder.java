/*
 * A plain RecyclerView holder built on a view binding; it keeps the binding and its
 * ModifierGroupAdapter for later use.
 */
package app.menu.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import sheets.BottomSheetDetailsBinding;

public final class ModifierGroupBindingHolder extends RecyclerView.ViewHolder {
    public final ModifierGroupAdapter callbacks;
    public final BottomSheetDetailsBinding binding;

    public ModifierGroupBindingHolder(
        ModifierGroupAdapter adapter,
        BottomSheetDetailsBinding binding
    ) {
        // The binding's root view, which is a ConstraintLayout, becomes the holder's item view.
        super((ConstraintLayout) binding.root);
        this.callbacks = adapter;
        this.binding = binding;
    }
}
