/*
 * Handles two buttons, chosen by type. Type 0 switches the order back to as-soon-as-possible,
 * clearing the schedule text and showing the unscheduled layout. Any other type checks the
 * customer's mobile or loyalty CIC number and opens MukafaaOTPActivity to request an OTP for the
 * pending cart.
 */
package com.zenmefen.payment.views;

import android.content.Intent;
import android.util.Patterns;
import android.view.View;

import com.google.gson.JsonElement;
import com.zenmefen.mukafaa_otp.MukafaaOTPActivity;
import com.zenmefen.utils.helper.SessionStore;

import app.util2.AppUtils;
import app.util.GeneralUtils;

public final class PlaceOrderClickListener implements View.OnClickListener {
    public final int type;
    public final PaymentActivity activity;

    public PlaceOrderClickListener(PaymentActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                PaymentActivity activity = this.activity;
                activity.asapOrder = true;
                activity.schedTime.setText("");
                // When the translation for "place_order_now" reads "CHOOSE METHOD" in any letter
                // case, the English literal is used in its place.
                if (SessionStore.getInstance().translateOrDefault("place_order_now", "PLACE ORDER NOW").equalsIgnoreCase("CHOOSE METHOD")) {
                    activity.placeOrder.setText("PLACE ORDER NOW");
                } else {
                    GeneralUtils.setButtonText("place_order_now", "PLACE ORDER NOW", activity.placeOrder);
                }
                activity.removeLayout.setVisibility(View.GONE);
                activity.removeLabel.setVisibility(View.GONE);
                activity.noSchedLayout.setVisibility(View.VISIBLE);
                activity.spacingTop.setVisibility(View.GONE);
                activity.withSchedLayout.setVisibility(View.GONE);
                break;
            }
            default: {
                PaymentActivity activity = this.activity;

                String number = activity.phoneNumber.getText().toString();
                String cic = activity.loyaltyNumber.getText().toString();

                String numberTo = null;

                // The mobile number wins when both fields are filled; the CIC is used only when
                // the mobile field is empty. Both pass through AppUtils.localizePhoneDigits.
                if (number != null && !number.isEmpty()) {
                    numberTo = AppUtils.localizePhoneDigits(number);
                } else if (cic != null && !cic.isEmpty()) {
                    numberTo = AppUtils.localizePhoneDigits(cic);
                }

                if (numberTo == null || numberTo.isEmpty()) {
                    activity.showWarning(SessionStore.getInstance().translateOrDefault("mobile_or_cic_required", "Please input either your Mobile Number or Loyalty CIC Number to request an OTP."));
                } else if (!activity.phoneNumber.getText().toString().isEmpty() && !Patterns.PHONE.matcher(numberTo).matches()) {
                    activity.showWarning(SessionStore.getInstance().translate("phone_number_invalid"));
                } else {
                    JsonElement pendingPayload = activity.presenter.pendingPayload;
                    String cart = "";
                    if (pendingPayload != null) {
                        cart = pendingPayload.toString();
                    }

                    // If there is no pending payload, or it prints as empty, the click does
                    // nothing and shows no message.
                    if (!cart.isEmpty()) {
                        Intent intent = new Intent(activity, MukafaaOTPActivity.class);
                        intent.putExtra("number", numberTo);
                        intent.putExtra("total", String.valueOf(activity.presenter.totalDue));
                        intent.putExtra("cart", cart);
                        intent.putExtra("delivery_charge", activity.presenter.deliveryFee);
                        // The OTP screen's result comes back to the activity under request code
                        // 100. The total is passed as a string, while delivery_charge keeps the
                        // type of deliveryFee.
                        activity.startActivityForResult(intent, 100);
                    }
                }

                break;
            }
        }
    }
}
