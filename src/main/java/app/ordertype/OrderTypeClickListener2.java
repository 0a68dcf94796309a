/*
 * One click listener class serves several controls of the order type fragment, choosing its
 * behavior from the action code fixed at construction.
 */
package app.ordertype;

import android.content.Intent;
import android.view.View;

import com.zenmefen.order.views.ordertype.OrderTypeNewFragment;
import com.zenmefen.order.views.ordertype.addaddress.AddNewAddressActivity;

public final class OrderTypeClickListener2 implements View.OnClickListener {
    public final int action;
    public final OrderTypeNewFragment fragment;

    public OrderTypeClickListener2(OrderTypeNewFragment orderTypeNewFragment, int action) {
        this.action = action;
        this.fragment = orderTypeNewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 calls navigateAfterSelection(false, true); 1 opens AddNewAddressActivity with
        // goToLocation set to true through the fragment's store launcher; any other value, such as
        // 2, asks the fragment for location updates.
        switch (this.action) {
            case 0:
                this.fragment.navigateAfterSelection(false, true);
                break;
            case 1:
                OrderTypeNewFragment orderTypeNewFragment = this.fragment;
                Intent intent = new Intent(orderTypeNewFragment.getActivity(), AddNewAddressActivity.class);
                intent.putExtra("goToLocation", true);
                orderTypeNewFragment.getStoreLauncher().launch(intent);
                break;
            default:
                this.fragment.requestLocationUpdates();
                break;
        }
    }
}
