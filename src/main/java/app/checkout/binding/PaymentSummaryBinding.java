/*
 * Keeps the checkout page's payment-summary views in public final fields, so a caller can fill in
 * amounts and show or hide rows without looking views up. The constructor only stores each
 * reference, and getRoot returns the ConstraintLayout that holds them.
 */
package app.checkout.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the checkout page's payment-summary include (layout_payment_summary): subtotal,
 * delivery, discount, Mukafaa, redeemed-points and total rows and the service-charge list. The
 * checkout DataBinderMapperImpl looks the children up and builds it.
 */
public final class PaymentSummaryBinding implements ViewBinding {
    /**
     * Returned by getRoot. As a ConstraintLayout it is also the parent that the Group fields below
     * act within.
     */
    public final ConstraintLayout rootView;
    /**
     * These are ConstraintLayout Groups: a visibility set on one applies to every view it
     * references, so a discount, Mukafaa or redeemed-points row is shown or hidden as a unit.
     */
    public final Group grpDiscount;
    public final Group grpMukafaa;
    public final Group grpRedeemedPoints;
    /**
     * A RecyclerView draws nothing until a layout manager and an adapter are set. This binding
     * sets neither, so the caller that fills in the service charges must.
     */
    public final RecyclerView rvServiceCharge;
    public final AppCompatTextView tvDeliveryChargeLabel;
    public final AppCompatTextView tvDeliveryChargeValue;
    public final AppCompatTextView tvDiscount;
    public final AppCompatTextView tvDiscountLabel;
    public final AppCompatTextView tvMukafaaLabel;
    public final AppCompatTextView tvMukafaaSar;
    public final AppCompatTextView tvPaymentLabel;
    public final AppCompatTextView tvRedeemPointsEquiv;
    public final AppCompatTextView tvRedeemPointsLabel;
    /**
     * Value and label fields come in pairs for each row. This class holds no text or formatting,
     * so writing the amounts is left to the caller.
     */
    public final AppCompatTextView tvSubtotal;
    public final AppCompatTextView tvSubtotalLabel;
    public final AppCompatTextView tvTotal;
    public final AppCompatTextView tvTotalLabel;
    /**
     * Plain View references with no behaviour of their own here. The binding exposes them so a
     * caller can hide or show them along with the rows.
     */
    public final View view0;
    public final View view1;
    public final View view2;
    public final View viewDeliverySeparator;
    public final View viewMukafaa;
    public final View viewRedeemPoints;
    public final View viewServiceCharge;

    /**
     * The parameters are in field order and are stored without null checks.
     */
    public PaymentSummaryBinding(ConstraintLayout rootView, Group grpDiscount, Group grpMukafaa,
            Group grpRedeemedPoints, RecyclerView rvServiceCharge,
            AppCompatTextView tvDeliveryChargeLabel, AppCompatTextView tvDeliveryChargeValue,
            AppCompatTextView tvDiscount, AppCompatTextView tvDiscountLabel,
            AppCompatTextView tvMukafaaLabel, AppCompatTextView tvMukafaaSar,
            AppCompatTextView tvPaymentLabel, AppCompatTextView tvRedeemPointsEquiv,
            AppCompatTextView tvRedeemPointsLabel, AppCompatTextView tvSubtotal,
            AppCompatTextView tvSubtotalLabel, AppCompatTextView tvTotal,
            AppCompatTextView tvTotalLabel, View view0, View view1, View view2,
            View viewDeliverySeparator, View viewMukafaa, View viewRedeemPoints,
            View viewServiceCharge) {
        this.rootView = rootView;
        this.grpDiscount = grpDiscount;
        this.grpMukafaa = grpMukafaa;
        this.grpRedeemedPoints = grpRedeemedPoints;
        this.rvServiceCharge = rvServiceCharge;
        this.tvDeliveryChargeLabel = tvDeliveryChargeLabel;
        this.tvDeliveryChargeValue = tvDeliveryChargeValue;
        this.tvDiscount = tvDiscount;
        this.tvDiscountLabel = tvDiscountLabel;
        this.tvMukafaaLabel = tvMukafaaLabel;
        this.tvMukafaaSar = tvMukafaaSar;
        this.tvPaymentLabel = tvPaymentLabel;
        this.tvRedeemPointsEquiv = tvRedeemPointsEquiv;
        this.tvRedeemPointsLabel = tvRedeemPointsLabel;
        this.tvSubtotal = tvSubtotal;
        this.tvSubtotalLabel = tvSubtotalLabel;
        this.tvTotal = tvTotal;
        this.tvTotalLabel = tvTotalLabel;
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
        this.viewDeliverySeparator = viewDeliverySeparator;
        this.viewMukafaa = viewMukafaa;
        this.viewRedeemPoints = viewRedeemPoints;
        this.viewServiceCharge = viewServiceCharge;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
