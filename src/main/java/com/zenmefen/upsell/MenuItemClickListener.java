/*
 * Click handler for an upsell row, working through the holder's presenter cast to CartPresenter.
 * An item that MenuItemFilter says needs customization opens the item editor at the row's adapter
 * position. Any other item is added to the cart with quantity 1.
 */
package com.zenmefen.upsell;

import android.view.View;

import app.cart.CartPresenter;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import filters.MenuItemFilter;

public final class MenuItemClickListener implements View.OnClickListener {
    public final MenuItem item;
    public final UpsellItemViewHolder holder;
    public final int action;

    public MenuItemClickListener(MenuItem item, UpsellItemViewHolder holder, int action) {
        this.item = item;
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Both branches do the same work, so the action value does not change the result.
        switch (action) {
            case 0:
                if (MenuItemFilter.needsCustomization(item))
                    ((CartPresenter) holder.upsellPresenter).getView().navigateToItemEditor(holder.getAdapterPosition(), item);
                else {
                    // Quantity is set on the item object itself before it is passed to addItem.
                    item.getAttributes().setQuantity(1);
                    ((CartPresenter) holder.upsellPresenter).addItem(item);
                }
                break;
            default:
                if (MenuItemFilter.needsCustomization(item))
                    ((CartPresenter) holder.upsellPresenter).getView().navigateToItemEditor(holder.getAdapterPosition(), item);
                else {
                    item.getAttributes().setQuantity(1);
                    ((CartPresenter) holder.upsellPresenter).addItem(item);
                }
                break;
        }
    }
}
