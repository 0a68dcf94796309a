/*
 * Handles the two clicks on CodeActivity, chosen by mode. Mode 0 submits the entered code for
 * verification through the activity's presenter. Any other mode returns to PhoneNumberActivity so
 * the number can be entered again. Both branches read their input straight from the activity's
 * fields, so those fields must be filled before a click arrives.
 */
package com.zenmefen.verification.views;

import android.content.Intent;
import android.view.View;

import app.util2.AppUtils;

public final class CodeActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final CodeActivity activity;

    public CodeActivityClickListener(CodeActivity codeActivity, int i) {
        this.mode = i;
        this.activity = codeActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int i = this.mode;
        CodeActivity codeActivity = this.activity;
        switch (i) {
            case 0:
                // The loading dialog is shown before either verify call. Phone and code are both
                // trimmed and localized, and the phone also loses its '+'.
                codeActivity.showLoadingDialog();
                // Guests are verified by phone and code alone. Registered customers also send
                // customerId, email and password.
                if (codeActivity.guest) {
                    codeActivity.presenter.verifyGuestCode(AppUtils.localizePhoneDigits(codeActivity.phoneNumber.getText().toString().trim().replace("+", "")), AppUtils.localizePhoneDigits(codeActivity.code.getText().toString().trim()));
                    return;
                } else {
                    codeActivity.presenter.verifyCode(codeActivity.customerId, codeActivity.email, codeActivity.password, AppUtils.localizePhoneDigits(codeActivity.phoneNumber.getText().toString().trim().replace("+", "")), AppUtils.localizePhoneDigits(codeActivity.code.getText().toString().trim()));
                    return;
                }
            default:
                // Leaving only works once the countdown has finished and its
                // container is hidden.
                if (codeActivity.countContainer.getVisibility() == View.GONE) {
                    // Each piece of state the activity holds is copied into an extra so
                    // PhoneNumberActivity gets the same context back: order history, cart, order
                    // type, favorites and the account fields.
                    Intent intent = new Intent(codeActivity, PhoneNumberActivity.class);
                    intent.putExtra("order_history", codeActivity.orderHistory);
                    intent.putExtra("cart", codeActivity.cart);
                    intent.putExtra("order_type", codeActivity.orderType);
                    intent.putExtra("favorite_home", codeActivity.favoriteHome);
                    intent.putExtra("favorite_menu_item", codeActivity.favoriteMenuItem);
                    intent.putExtra("customer_id", codeActivity.customerId);
                    intent.putExtra("phone_number", codeActivity.rawPhoneNumber);
                    intent.putExtra("email", codeActivity.email);
                    intent.putExtra("password", codeActivity.password);
                    codeActivity.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
