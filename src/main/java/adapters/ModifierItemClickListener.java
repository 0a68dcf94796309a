/*
 * Toggles one modifier item's selection. Every mode takes the same branch, which passes the item's
 * group, the item and the inverse of its current selected flag to the owner's view model.
 */
package adapters;

import android.view.View;

import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel;
import com.zenmefen.model.modifiers.ModifierItemAdapterItem;

public final class ModifierItemClickListener implements View.OnClickListener {
    public final ModifierListAdapter owner;
    public final ModifierItemAdapterItem item;
    public final int mode;

    public ModifierItemClickListener(ModifierListAdapter owner, ModifierItemAdapterItem item, int mode) {
        this.owner = owner;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            default -> {
                MenuItemDetailViewModel viewModel = owner.viewModel;
                // When the owner has no view model, the click is ignored.
                if (viewModel != null) {
                    ModifierItemAdapterItem item = this.item;
                    // Example: an item whose attributes report selected as true is sent false,
                    // which asks the view model to deselect it.
                    viewModel.selectModifierItem(
                            item.getModifierGroup(),
                            item.getModifierItem(),
                            !item.getModifierItem().getAttributes().isSelected()
                    );
                }
            }
        }
    }
}
