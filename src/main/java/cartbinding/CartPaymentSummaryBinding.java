/*
 * Keeps the payment summary's views in final fields set once by the constructor, and has no logic
 * beyond one alias getter. Each amount row pairs a value view with its label. The discount and
 * delivery rows also keep the LinearLayout around them, so a whole row can be handled as one view
 * while its value and label stay separately addressable.
 */
package cartbinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The cart's payment summary (payment_summary_container): coupon entry and buttons, subtotalValue, delivery
 * charge, discountValue and totalValue rows with their labels.
 */
public final class CartPaymentSummaryBinding {
    public final TextView applyCouponLabel;
    public final MaterialButton applyButton;
    public final MaterialButton pasteButton;
    /**
     * The discount value and label sit inside discountRow; the delivery fee value and delivery
     * charge label sit inside deliveryRow.
     */
    public final TextView discountValue;
    public final TextView discountLabel;
    public final TextView deliveryFeeValue;
    public final TextView deliveryChargeLabel;
    public final LinearLayout deliveryRow;
    public final LinearLayout discountRow;
    public final AppCompatImageView couponIcon;
    public final AppCompatTextView paymentSummaryLabel;
    public final TextView subtotalValue;
    public final TextView subtotalLabel;
    /**
     * The coupon code field. getPromoCodeEdit returns this same instance, so text set through
     * either name appears in both.
     */
    public final TextInputEditText couponInput;
    public final TextView totalValue;
    public final TextView totalLabel;
    public final TextView couponDescription;
    public final TextView enterCouponLabel;
    public final MaterialButton viewCouponsButton;

    /**
     * Many parameters share the TextView type. Arguments passed in the wrong order still compile,
     * but they bind the wrong views, for example a total label in place of a subtotal value, so
     * callers must follow this exact order.
     */
    public CartPaymentSummaryBinding(TextView applyCouponLabel, MaterialButton applyButton,
            MaterialButton pasteButton, TextView discountValue, TextView discountLabel, TextView deliveryFeeValue,
            TextView deliveryChargeLabel, LinearLayout deliveryRow, LinearLayout discountRow,
            AppCompatImageView couponIcon, AppCompatTextView paymentSummaryLabel, TextView subtotalValue,
            TextView subtotalLabel, TextInputEditText couponInput, TextView totalValue, TextView totalLabel,
            TextView couponDescription, TextView enterCouponLabel, MaterialButton viewCouponsButton) {
        this.applyCouponLabel = applyCouponLabel;
        this.applyButton = applyButton;
        this.pasteButton = pasteButton;
        this.discountValue = discountValue;
        this.discountLabel = discountLabel;
        this.deliveryFeeValue = deliveryFeeValue;
        this.deliveryChargeLabel = deliveryChargeLabel;
        this.deliveryRow = deliveryRow;
        this.discountRow = discountRow;
        this.couponIcon = couponIcon;
        this.paymentSummaryLabel = paymentSummaryLabel;
        this.subtotalValue = subtotalValue;
        this.subtotalLabel = subtotalLabel;
        this.couponInput = couponInput;
        this.totalValue = totalValue;
        this.totalLabel = totalLabel;
        this.couponDescription = couponDescription;
        this.enterCouponLabel = enterCouponLabel;
        this.viewCouponsButton = viewCouponsButton;
    }

    /** The coupon code field, under the name the paste button's handler fills it by. */
    public TextInputEditText getPromoCodeEdit() {
        return couponInput;
    }
}
