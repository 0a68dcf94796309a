/*
 * Handles taps on the payment-option cards, chosen by type. Type 0 resets the loyalty state and
 * passes the tap on to the Mukafaa card. Types 1 and 2 store card or card-on-delivery/pickup as
 * the order's payment type in SessionStore, outline the chosen card in the main color, clear the
 * outlines of the other offered cards and zero cashPresented. Any other type toggles the
 * loyalty-points option on or off.
 */
package com.zenmefen.payment.views;

import android.graphics.Color;
import android.view.View;

import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;

public final class PaymentMethodClickListener implements View.OnClickListener {
    public final int type;
    public final PaymentActivity activity;

    public PaymentMethodClickListener(PaymentActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        PaymentActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.presenter.resetLoyaltyState();
                // performClick runs the Mukafaa card's own click listener right away, after the
                // loyalty state has been reset.
                activity.cardMukafaaContainer.performClick();
                break;

            case 1: {
                int i2 = PaymentActivity.DEFAULT_VALUE;
                SessionStore.getInstance().setOrderPaymentType(PaymentType.CARD);
                if (activity.hasCashOption) {
                    // Another card's outline is cleared only when its has…Option flag is set. A
                    // stroke color of 0 is transparent, which removes the outline.
                    activity.cashCard.setStrokeColor(0);
                }
                if (activity.hasCardOnDeliveryOption) {
                    activity.cardOnDeliveryCard.setStrokeColor(0);
                }
                activity.cardOptionCard.setStrokeColor(Color.parseColor(SessionStore.getInstance().getColorMain()));
                // Zeroing cashPresented makes the cash dialog prefill the total due the next time
                // it opens.
                activity.presenter.cashPresented = 0.0;
                // During a loyalty transaction the Mukafaa card stays outlined next to the card
                // choice. Otherwise the Mukafaa step is undone: its number fields and OTP button
                // are hidden, mukafaaRequested is cleared and the place-order button is shown.
                if (activity.presenter.hasLoyaltyTransaction()) {
                    activity.mukafaaPayment.setStrokeColor(Color.parseColor(SessionStore.getInstance().getColorMain()));
                } else {
                    activity.mukafaaPayment.setStrokeColor(0);
                    activity.mukafaaNumbers.setVisibility(View.GONE);
                    activity.mukafaaRequested = false;
                    activity.requestOTP.setVisibility(View.GONE);
                    activity.placeOrder.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 2: {
                int i4 = PaymentActivity.DEFAULT_VALUE;
                // Pickup and any other non-delivery order type are stored as CARD_ON_PICKUP.
                if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
                    SessionStore.getInstance().setOrderPaymentType(PaymentType.CARD_ON_DELIVERY);
                } else {
                    SessionStore.getInstance().setOrderPaymentType(PaymentType.CARD_ON_PICKUP);
                }
                activity.cardOnDeliveryCard.setStrokeColor(Color.parseColor(SessionStore.getInstance().getColorMain()));
                if (activity.hasCashOption) {
                    activity.cashCard.setStrokeColor(0);
                }
                if (activity.hasCardOption) {
                    activity.cardOptionCard.setStrokeColor(0);
                }
                activity.presenter.cashPresented = 0.0;
                if (activity.presenter.hasLoyaltyTransaction()) {
                    activity.mukafaaPayment.setStrokeColor(Color.parseColor(SessionStore.getInstance().getColorMain()));
                } else {
                    activity.mukafaaPayment.setStrokeColor(0);
                    activity.mukafaaNumbers.setVisibility(View.GONE);
                    activity.mukafaaRequested = false;
                    activity.requestOTP.setVisibility(View.GONE);
                    activity.placeOrder.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {

                // The selected flag of loyaltyPointsPayment holds the toggle state. Selecting only
                // reveals the points input. Deselecting clears the points in the presenter, the
                // activity and the field, then resubmits the order with 0 points.
                if (!activity.loyaltyPointsPayment.isSelected()) {
                    activity.loyaltyPointsPayment.setSelected(true);
                    activity.loyaltyPointsPaymentContainer.setStrokeColor(Color.parseColor(SessionStore.getInstance().getColorMain()));
                    activity.pointsLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.loyaltyPointsPayment.setSelected(false);
                    activity.loyaltyPointsPaymentContainer.setStrokeColor(0);
                    activity.pointsLayout.setVisibility(View.GONE);

                    activity.presenter.loyaltyPoints = 0;
                    activity.etPointsInput.setText("");
                    activity.loyaltyPoints = 0;

                    activity.presenter.submitOrderAsync(false, SessionStore.getInstance().getOrderStore(), null, 0, false);
                }
            }

        }
    }
}
