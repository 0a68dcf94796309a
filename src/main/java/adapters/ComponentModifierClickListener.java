/*
 * Handles clicks on a combo component's modifier card and changes one modifier's quantity through
 * the owning adapter's view model. Mode 0 calls updateComponentQuantity with true, and every other
 * mode calls it with false. Apart from that flag, both branches do the same steps: they animate
 * the card, then pass the component, the modifier and the component's position.
 */
package adapters;

import android.view.View;

import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel;
import com.zenmefen.model.combo.ComponentModifierAdapterItem;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;

import binding.ComponentModifierBinding;

import views.ViewUtils;

public final class ComponentModifierClickListener implements View.OnClickListener {
    public final ComboComponentsAdapter owner;
    public final ComponentModifierAdapterItem item;
    public final ComponentModifierBinding holder;
    /**
     * Chooses the last argument sent to updateComponentQuantity: true only for 0, false for any
     * other value.
     */
    public final int mode;

    public ComponentModifierClickListener(ComboComponentsAdapter owner, ComponentModifierAdapterItem item, ComponentModifierBinding holder, int mode) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                MenuItemDetailViewModel viewModel = owner.viewModel;
                // The view model is read from the owner at click time. When it is null, the card
                // does not animate and no update is sent.
                if (viewModel != null) {
                    ComponentModifierAdapterItem item = this.item;
                    MenuItemComponents menuItemComponents = item.getMenuItemComponents();
                    ComponentModifierItem componentModifierItem = item.getComponentModifierItem();
                    // The animation runs before the view model call, so the card responds even if
                    // the update changes nothing.
                    ViewUtils.animateClick(holder.cardView);
                    int menuItemComponentPos = item.getMenuItemComponentPos();
                    item.getComponentModifierItemPos();
                    viewModel.updateComponentQuantity(
                            menuItemComponents,
                            componentModifierItem,
                            menuItemComponentPos,
                            true
                    );
                }
            }
            // Every mode other than 0 lands here and sends false.
            default -> {
                MenuItemDetailViewModel viewModel = owner.viewModel;
                if (viewModel != null) {
                    ComponentModifierAdapterItem item = this.item;
                    MenuItemComponents menuItemComponents = item.getMenuItemComponents();
                    ComponentModifierItem componentModifierItem = item.getComponentModifierItem();
                    ViewUtils.animateClick(holder.cardView);
                    int menuItemComponentPos = item.getMenuItemComponentPos();
                    item.getComponentModifierItemPos();
                    viewModel.updateComponentQuantity(
                            menuItemComponents,
                            componentModifierItem,
                            menuItemComponentPos,
                            false
                    );
                }
            }
        }
    }
}
