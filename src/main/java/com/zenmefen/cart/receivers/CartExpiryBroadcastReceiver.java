/*
 * Clears the cart when this broadcast arrives, but only if the SessionStore cart quantity is
 * non-zero. How it clears depends on whether the process is in the foreground. In the background
 * it drops any pending Mukafaa transaction, passing its id to fetchAlrajhiPayment, and then blanks
 * the cart items and coupon fields in SessionStore itself. In the foreground it asks the current
 * BaseActivity to clear the cart.
 */
package com.zenmefen.cart.receivers;

import app.api.SoloApi;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenmefen.base.BaseActivity;
import com.zenmefen.utils.helper.SessionStore;

import java.util.ArrayList;

import callbacks.SimpleCallback;

public class CartExpiryBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean inBackground;
        // getMyMemoryState fills in the importance. Anything other than IMPORTANCE_FOREGROUND
        // counts as background, including a visible but unfocused process.
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        if (runningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            inBackground = true;
        } else {
            inBackground = false;
        }
        // An empty cart needs no work, so neither path runs.
        if (SessionStore.getInstance().getCartQuantity() != 0) {
            if (inBackground) {
                String mukafaaTransactionId = SessionStore.getInstance().getMukafaaTransactionId();
                // A null or empty id skips the payment call but still clears the cart below.
                if (mukafaaTransactionId != null && !mukafaaTransactionId.isEmpty()) {
                    // The stored transaction is reset before the request is sent, using the id
                    // read above.
                    SessionStore.getInstance().resetMukafaaTransaction();
                    SoloApi.createAddressService().fetchAlrajhiPayment(mukafaaTransactionId, new SimpleCallback(21));
                }
                SessionStore.getInstance().setCartMenuItems(new ArrayList<>());
                SessionStore.getInstance().setUpsell2(true);
                SessionStore.getInstance().setCouponCode(null);
                SessionStore.getInstance().setCouponName(null);
                SessionStore.getInstance().setCouponMenuItem(null);
                SessionStore.getInstance().clearCouponToAdd();
                // Returning here keeps the background path from also reaching the activity below.
                return;
            }
            BaseActivity baseActivity = BaseActivity.currentActivity;
            // With no current activity, a foreground broadcast clears nothing.
            if (baseActivity != null) {
                baseActivity.clearCart();
            }
        }
    }
}
