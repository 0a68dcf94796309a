/*
 * One click listener serves two kinds of row, picked by the mode given at construction. Mode 0
 * flips a shared Boolean flag and shows or hides a menu item's modifier views. Any other mode
 * starts a reorder from an order-history row, or shows a notice in menu-only mode. The holder and
 * data types must match the mode, since each branch casts them.
 */
package com.zenmefen.history.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmefen.R;
import com.zenmefen.analytics.firebase.FirebaseService;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.OrderHistory;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    public final Object data;

    public ViewHolderClickListener(RecyclerView.ViewHolder holder, Object data, int i) {
        this.mode = i;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            // Mode 0 toggles the modifier list of a menu item; any other mode reorders the order
            case 0:
                // data is a one-element array owned by the caller. Flipping it in place keeps the
                // expanded state between clicks and makes it visible to the caller.
                Boolean[] show = (Boolean[]) data;
                show[0] = !show[0];
                OrderMenuItemViewHolder h = (OrderMenuItemViewHolder) holder;
                h.modifierItems.setVisibility(show[0] ? View.VISIBLE : View.GONE);
                h.modifierLineSeparator.setVisibility(show[0] ? View.VISIBLE : View.GONE);
                h.icModifierItemsDropDown.setImageResource(show[0] ? R.drawable.ic_chevron_up : R.drawable.ic_chevron_down);
                return;
            default:
                OrderViewHolder h1 = (OrderViewHolder) holder;
                // Menu-only mode only shows a notice: there is no loading dialog and no fetch.
                if (SessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
                    String msg = SessionStore.getInstance().translateOrDefault("menu_only_message", "Sorry, ordering is not available at the moment");
                    FirebaseService.showNotification(h1.reorder.getContext(), msg);
                } else {
                    ((BaseActivity) h1.itemView.getContext()).showLoadingDialog();
                    // getAdapterPosition() returns RecyclerView.NO_POSITION when the holder is no
                    // longer laid out in the list.
                    h1.presenter.fetchOrder(((OrderHistory) data).getId(), h1.getAdapterPosition(), false, true);
                }
        }
    }
}
