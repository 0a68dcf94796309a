package com.zenmefen.addresses.views;

import android.content.Intent;
import android.view.View;

import com.zenmefen.order.views.ordertype.addaddress.AddNewAddressActivity;
import com.zenmefen.utils.helper.AppHelper;

/**
 * AddressesActivity's header buttons: kind 0 is back (the screen's onBackPressed), kind 1 is
 * "add address", which opens the add-address screen as the other address lists do; the lists are
 * reloaded in onResume when it returns.
 */
public final class AddressNavigationListener implements View.OnClickListener {
    public final int kind;
    public final AddressesActivity activity;

    public AddressNavigationListener(AddressesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.onBackPressed();
            return;
        }
        activity.startActivity(new Intent(activity, AddNewAddressActivity.class));
        activity.overridePendingTransition(AppHelper.getSlideInAnim(), AppHelper.getSlideOutAnim());
    }
}
