package app.ordertype;

import android.view.KeyEvent;
import android.view.View;

import com.zenmefen.order.views.ordertype.OrderTypeNewFragment;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.OrderType;

public final class OrderTypeBackKeyListener implements View.OnKeyListener {
    public final OrderTypeNewFragment fragment;

    public OrderTypeBackKeyListener(OrderTypeNewFragment orderTypeNewFragment) {
        this.fragment = orderTypeNewFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean consumed;
        // Only the back key on its down action is consumed, and only while delivery is
        // enabled and no order type is chosen; a null event is never consumed.
        if ((keyEvent != null ? Integer.valueOf(keyEvent.getAction()) : null) == Integer.valueOf(KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_BACK && this.fragment.getDeliveryEnabled() && SessionStore.getInstance().getOrderType() == OrderType.NONE) {
            consumed = true;
        } else {
            consumed = false;
        }
        return consumed;
    }
}
