/*
 * Click listener with two modes, chosen by which constructor built it. Mode 0 counts clicks on a
 * modifier item in the static quantities map shared by every ModifierItemHolder. Once the group
 * has reached its maximum, it switches off interaction on the group's other unselected items. Mode
 * 1 turns a Favorite into a menu item, shows an alert for its category, and adds the stored
 * MenuItem to the cart at the favorite's price. The untyped holder, payload and item fields are
 * cast back according to mode.
 */
package app.product.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.maps.remote.CartHelper;
import app.menu.helper.MenuHelper;

import com.zenmefen.menu.MenuPresenter;
import com.zenmefen.menu.MenuView;
import com.zenmefen.newmenu.viewholder.MenuFavoriteViewHolder;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

public final class FavoriteClickListener implements View.OnClickListener {
    /**
     * A value of 0 means modifier click, and any other value means favorite click.
     */
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    public final Object payload;
    public final Serializable item;

    /**
     * The modifier item is kept in payload and its group in item. position and type are not
     * stored.
     */
    public FavoriteClickListener(ModifierItemHolder holder, ModifierItem payload, ModifierGroup item, int position, int type) {
        this.mode = 0;
        this.holder = holder;
        this.payload = payload;
        this.item = item;
    }

    public FavoriteClickListener(MenuFavoriteViewHolder holder, Favorite payload, MenuItem item) {
        this.mode = 1;
        this.holder = holder;
        this.payload = payload;
        this.item = item;
    }
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ModifierItemHolder holder = (ModifierItemHolder)this.holder;
                ModifierGroup group = (ModifierGroup)this.item;
                ModifierItem item = (ModifierItem)this.payload;
                String id = item.getId();
                // The check uses the item's attributes, not the map. For example, a quantity of 1
                // under a maximum of 3 passes.
                boolean enabled2 = item.getAttributes().getQuantity() < item.getAttributes().getMaximum();
                Object integer = 1;
                if (enabled2) {
                    HashMap quantities = ModifierItemHolder.quantities;
                    // Seeds the count at 0 so that the increment below leaves it at 1. The
                    // quantity row shows only for a selected item when multiple selection is
                    // allowed for both the group and the item.
                    quantities.put(id, 0);
                    int visible = 0;
                    if (MenuHelper.bothAllowMultipleSelection(group, item)) {
                        if (item.getAttributes().isSelected()) {
                            visible = 1;
                        }
                    }
                    holder.quantityLayout.setVisibility((visible != 0 ? View.VISIBLE : View.GONE));
                }
                HashMap quantities = ModifierItemHolder.quantities;
                // A missing entry gives a count of 1. An existing count of 2 gives 3.
                Integer current = (Integer)quantities.get(id);
                if (current != null) {
                    integer = current.intValue() + 1;
                }

                quantities.put(id, integer);
                // getClass() only forces a NullPointerException if holder is null.
                holder.getClass();
                int selectedQty = MenuHelper.countSelectedModifiers(group);
                // For example, a group maximum of 2 with 2 selected modifiers triggers the loop.
                if (selectedQty >= group.getAttributes().getMaximum()) {
                    for (ModifierItem i : group.getModifierItems()) {
                        // Skips the clicked item and any item already selected, so only unselected
                        // others lose interaction.
                        if(Objects.equals(i.getId(), item.getId()) || i.getAttributes().isSelected()) {
                            continue;
                        }
                        i.getAttributes().setModifierItemInteraction(false);
                        i.getAttributes().setModifierItemQuantityExceedsMaximum(false);
                    }
                }
                // This toast shows on every mode 0 click.
                Toast.makeText(holder.itemView.getContext(), SessionStore.getInstance().translate("modifier_maximum_limit"), Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                MenuFavoriteViewHolder holder2 = (MenuFavoriteViewHolder)this.holder;
                MenuPresenter presenter = (MenuPresenter)holder2.presenter;
                // Serves only as a null check on presenter before its view is used.
                presenter.getClass();
                MenuItem menuItem = MenuHelper.createMenuItemFromFavorite((Favorite)this.payload);
                ((MenuView)presenter.view).showAlert(((Favorite)this.payload).getAttributes().getCategoryId(), menuItem.getId());
                // null is passed as the third argument, and the price comes from the favorite, not
                // from the MenuItem.
                CartHelper.addItem(holder2.context, (MenuItem)this.item, null, ((Favorite)this.payload).getAttributes().getPrice());
            }
        }
    }
}
