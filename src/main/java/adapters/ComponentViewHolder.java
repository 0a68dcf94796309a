/*
 * Holds a bottom-sheet details binding and the shared SessionStore instance, fetched once at
 * construction. The binding's root must be a ConstraintLayout, or the cast in the constructor
 * throws.
 */
package adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import sheets.BottomSheetDetailsBinding;

import com.zenmefen.utils.helper.SessionStore;

public final class ComponentViewHolder extends RecyclerView.ViewHolder {
    public final BottomSheetDetailsBinding binding;
    public final SessionStore helper;

    public ComponentViewHolder(BottomSheetDetailsBinding binding) {
        super((ConstraintLayout)binding.root);
        this.binding = binding;
        this.helper = SessionStore.getInstance();
    }
}
