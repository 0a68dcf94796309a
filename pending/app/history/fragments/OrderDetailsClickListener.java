/*
 * Handles clicks on an order-details screen, using an action code fixed at construction. Code 0
 * navigates back, and codes 1 and 2 reorder. Any other code starts a rating refresh for the loaded
 * order.
 */
package app.history.fragments;

import app.menu.data.OrderTrackingPresenter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenmefen.base.BaseActivity;
import com.zenmefen.history.historynew.NewOrderDetailsFragment;
import com.ixravel.solosdk.api.models.objects.OrderDetails;

import navigation.NavigationHelper;

public final class OrderDetailsClickListener implements View.OnClickListener {
	public final int action;
	public final NewOrderDetailsFragment fragment;

	public OrderDetailsClickListener(NewOrderDetailsFragment fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		switch (action) {
			case 0 -> NavigationHelper.navigateBack(fragment);
			case 1, 2 -> fragment.reorder();
			default -> {
				OrderDetails order = fragment.orderDetails;
				// With no loaded order, the click does nothing.
				if (order != null) {
					FragmentActivity activity = fragment.getActivity();
					if (activity instanceof BaseActivity) {
						((BaseActivity) activity).showLoadingDialog();
					}
					// The flag is set even when the presenter is null, so it can stay true without
					// any refresh being issued.
					fragment.ratingRequested = true;
					OrderTrackingPresenter p = fragment.presenter;
					if (p != null) p.refreshOrder(order.getId());
				}
			}
		}
	}
}
