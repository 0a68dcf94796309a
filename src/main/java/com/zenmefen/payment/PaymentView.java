package com.zenmefen.payment;

import app.ui.components.ScreenContract;

import android.text.SpannedString;

import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;

import java.util.ArrayList;

/**
 * Screen contract the checkout presenter drives. OrderCallback and ErrorCodeCallback cast the
 * presenter's activity to this type, so that activity must implement it.
 */
public interface PaymentView  extends ScreenContract {
    void showItems(ArrayList menuItem);

    void onCartUpdated();

    void showNoLoyalty();

    /**
     * loyaltyAmount is the value of loyaltyPoints. ErrorCodeCallback passes 0.0, zero points and
     * an empty charges list to clear a redemption.
     */
    void showOrderTotals(double subTotal, double discount, double total, double deliveryFee, double loyaltyAmount, int loyaltyPoints, ArrayList charges);

    void showFieldErrors(ArrayList<String> error);

    void showPickupTime(PrayerTime selectedItem);

    void showValidationErrors(String error, String validateFrom, ArrayList validationText);

    void showInfoMessage(String s);

    void showWarning(String s);

    void showToast(String resString);

    void showErrorMessage(String errorMessage);

    void showTermsText(boolean show, SpannedString termsText);

    void showAmountMessage(double v, String orderTypeStr);

    void onPaymentCancelled();

    void showCardPayment(String paymentUrl, String checkPaymentStatusUrl, String orderId, String clientId);

    void showLoading();

    void showPaymentDetails(String storeId, String status, double amount, String policyUrl);

    void showCartItems(double totalAmount, ArrayList cartItems);

    void showOrderType(final OrderType orderType, final String storeApiYear);

    /**
     * The order address is set in SessionStore (a saved one, or one just created from the stored
     * delivery fields): checkout goes on with it. Screens without an address step ignore it.
     */
    default void proceedWithAddress() {
    }
}
