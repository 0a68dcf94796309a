/*
 * Handles clicks on a modifier card and adjusts one modifier item's quantity through the owning
 * list adapter's view model. Mode 0 calls updateModifierQuantity with true, while mode 1 and every
 * other mode call it with false, so all non-zero modes behave alike. Each branch first animates
 * the card and then passes the item's group and modifier.
 */
package adapters;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel;
import com.zenmefen.model.modifiers.ModifierItemAdapterItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import binding.MenuItemBinding;

import views.ViewUtils;

public final class ModifierSelectClickListener implements View.OnClickListener {
    /**
     * 0 sends true and any other value sends false.
     */
    public final int mode;
    public final ModifierListAdapter owner;
    public final ModifierItemAdapterItem item;
    public final MenuItemBinding cardHolder;

    public ModifierSelectClickListener(ModifierListAdapter owner, ModifierItemAdapterItem item, MenuItemBinding cardHolder, int mode) {
        this.owner = owner;
        this.item = item;
        this.cardHolder = cardHolder;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                MenuItemDetailViewModel viewModel = owner.viewModel;
                // A null view model means the click does nothing, not even the card animation.
                if (viewModel != null) {
                    ModifierItemAdapterItem item = this.item;
                    ModifierGroup modifierGroup = item.getModifierGroup();
                    ModifierItem modifierItem = item.getModifierItem();
                    // The binding's card view must be a MaterialCardView, or this cast throws.
                    ViewUtils.animateClick((MaterialCardView)cardHolder.card);
                    viewModel.updateModifierQuantity(modifierGroup, modifierItem, true);
                }
            }
            case 1 -> {
                MenuItemDetailViewModel viewModel = owner.viewModel;
                if (viewModel != null) {
                    ModifierItemAdapterItem item = this.item;
                    ModifierGroup modifierGroup = item.getModifierGroup();
                    ModifierItem modifierItem = item.getModifierItem();
                    ViewUtils.animateClick((MaterialCardView)cardHolder.card);
                    viewModel.updateModifierQuantity(modifierGroup, modifierItem, false);
                }
            }
            // Reached for modes 2 and up, and identical to the mode 1 branch.
            default -> {
                MenuItemDetailViewModel viewModel = owner.viewModel;
                if (viewModel != null) {
                    ModifierItemAdapterItem item = this.item;
                    ModifierGroup modifierGroup = item.getModifierGroup();
                    ModifierItem modifierItem = item.getModifierItem();
                    ViewUtils.animateClick((MaterialCardView)cardHolder.card);
                    viewModel.updateModifierQuantity(modifierGroup, modifierItem, false);
                }
            }
        }
    }
}
