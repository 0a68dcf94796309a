/*
 * Top-level holder of the cart screen's views. Its own views sit in fields, while the order
 * details, order type, payment summary and upsell blocks arrive as nested bindings. One object
 * therefore gives the fragment every view, for example paymentSummary.couponInput or
 * orderDetails.cartItemsList. All fields are final and set once by the constructor; the only logic
 * is in getRoot and getCheckoutButton, and each returns a field as it is.
 */
package cartbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.zenmefen.common.toolbar.TitleToolbar;
import upsellbinding.UpsellBinding;

/**
 * Views of fragment_zenmefen_cart that CartFragment looks up: order details, order type bar, payment
 * summary, upsells, the footer with total and the place-order button, and the toolbar title.
 */
public final class FragmentZenmefenCartBinding {
    /**
     * Both rootView and container are ConstraintLayouts. Only rootView is returned by getRoot, so
     * code that needs the screen's root must use it and not container.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final View dashed;
    public final AppCompatTextView totalText;
    public final ImageView minimumOrderIcon;
    public final LinearLayout minimumOrderLayout;
    /**
     * Nested binding. The views of the order details block are reached through it, not through
     * fields of this class.
     */
    public final CartOrderDetailsBinding orderDetails;
    public final CartOrderTypeBinding orderType;
    public final AppCompatTextView originalPrice;
    public final CartPaymentSummaryBinding paymentSummary;
    public final MaterialButton placeOrder;
    public final TitleToolbar toolbarTitle;
    public final AppCompatTextView totalVatLabel;
    public final TextView minimumOrderText;
    public final UpsellBinding upsellContainer;

    /** The checkout button (place order), under the name the checkout result handler clicks it by. */
    public MaterialButton getCheckoutButton() {
        // Returns the placeOrder instance itself, so a click performed on it runs the place-order
        // button's own listener.
        return placeOrder;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Several parameters share a type, such as the AppCompatTextView fields. Swapped arguments
     * still compile but bind the wrong views, so callers must keep this order.
     */
    public FragmentZenmefenCartBinding(ConstraintLayout rootView, ConstraintLayout container, View dashed,
            AppCompatTextView totalText, ImageView minimumOrderIcon, LinearLayout minimumOrderLayout,
            CartOrderDetailsBinding orderDetails, CartOrderTypeBinding orderType,
            AppCompatTextView originalPrice, CartPaymentSummaryBinding paymentSummary,
            MaterialButton placeOrder, TitleToolbar toolbarTitle, AppCompatTextView totalVatLabel,
            TextView minimumOrderText, UpsellBinding upsellContainer) {
        this.rootView = rootView;
        this.container = container;
        this.dashed = dashed;
        this.totalText = totalText;
        this.minimumOrderIcon = minimumOrderIcon;
        this.minimumOrderLayout = minimumOrderLayout;
        this.orderDetails = orderDetails;
        this.orderType = orderType;
        this.originalPrice = originalPrice;
        this.paymentSummary = paymentSummary;
        this.placeOrder = placeOrder;
        this.toolbarTitle = toolbarTitle;
        this.totalVatLabel = totalVatLabel;
        this.minimumOrderText = minimumOrderText;
        this.upsellContainer = upsellContainer;
    }
}
