package listeners;

import android.view.View;

import app.menu.data.OrderTrackingView;

import com.zenmefen.history.viewholders.OrderViewHolder;
import com.ixravel.solosdk.api.models.objects.OrderHistory;

/**
 * A tap on an order history row (kind 0, the whole row) or on its details button (kind 1): both
 * open that order's tracking screen through the list's screen (OrderTrackingView.showOrderHistory).
 */
public final class ItemClickListener implements View.OnClickListener {
    private final OrderViewHolder holder;
    private final OrderHistory order;
    private final int kind;

    public ItemClickListener(OrderViewHolder holder, OrderHistory order, int kind) {
        this.holder = holder;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The holder's presenter is set by OrderListAdapter; its view is the orders screen.
        if (holder.presenter == null) {
            return;
        }
        ((OrderTrackingView) holder.presenter.view).showOrderHistory(order);
    }
}
