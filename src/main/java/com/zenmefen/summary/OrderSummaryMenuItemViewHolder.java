/*
 * Holds the five TextViews of one order summary row, plus the presenter that OrderSummaryAdapter
 * assigns for pricing. The matching binding class fills the views and OrderSummaryAdapter sets
 * their text. The class implements PaymentView, but every one of those methods has an empty body,
 * so any call made through that interface on a row changes nothing.
 */
package com.zenmefen.summary;

import android.text.SpannedString;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmefen.payment.CheckoutPresenter;
import com.zenmefen.payment.PaymentView;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderSummaryMenuItemViewHolder extends RecyclerView.ViewHolder implements PaymentView {

    /**
     * These fields are package-private, which lets the binding class in this package assign and
     * clear them; each id must match the one used there.
     */
    @BindView(2131363690)
    TextView name;
    @BindView(2131364155)
    TextView quantity;
    @BindView(2131364104)
    TextView price;
    @BindView(2131363637)
    TextView modifierItems;
    @BindView(2131363221)
    TextView ingredients;

    /**
     * Set by the adapter right after construction and null before that; onBindViewHolder relies on
     * it for the price.
     */
    public CheckoutPresenter presenter;

    public OrderSummaryMenuItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The argument is ignored; only the public presenter field, set directly by the adapter, is
     * used.
     */
    @Override
    public final void setPresenter(Object presenter) {

    }

    @Override
    public final void showPaymentDetails(String name, String email, double usdAmount, String iSo2) {

    }

    @Override
    public final void showCardPayment(String cardNumber, String expirationDate, String cvv, String nameOnCard) {

    }

    @Override
    public final void showNoLoyalty() {

    }

    @Override
    public final void showValidationErrors(String header, String message, ArrayList errors) {

    }

    @Override
    public final void showAmountMessage(double amountToPay, String message) {

    }

    @Override
    public final void showErrorMessage(String message) {

    }

    @Override
    public final void showWarning(String message) {

    }

    @Override
    public final void logEvent(String eventName, HashMap props, String where, double value) {

    }

    /** A list row: the cart expiry belongs to the host screen. */
    @Override
    public final void setCartExpiry() {
    }

    @Override
    public final void showPickupTime(PrayerTime selectedPrayerTime) {

    }

    @Override
    public final void showToast(String message) {

    }

    @Override
    public final void showInfoMessage(String message) {

    }

    @Override
    public final void showLoading() {

    }

    @Override
    public final void setupFonts() {

    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void showOrderType(OrderType orderType, String location) {

    }

    @Override
    public final void showFieldErrors(ArrayList errorFields) {

    }

    @Override
    public final void showTermsText(boolean showTerms, SpannedString acceptedTerms) {

    }

    @Override
    public final void onPaymentCancelled() {

    }

    /**
     * Like the other PaymentView callbacks here, this ignores the items; the row's content is set
     * by the adapter instead.
     */
    @Override
    public final void showItems(ArrayList items) {

    }

    @Override
    public final void showOrderTotals(double subTotal, double discounts, double tax, double deliveryFee, double total, int availablePoints, ArrayList availableDiscounts) {

    }

    @Override
    public final void onCartUpdated() {

    }

    @Override
    public final void showCartItems(double price, ArrayList menuItems) {

    }
}
