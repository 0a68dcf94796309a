/*
 * Holds typed references to the views of an order's details screen, so screen code needs no view
 * lookups. These cover location, status and rider, the item list, the payment summary and method,
 * ratings, and the rate and reorder buttons. It only stores views: OrderDetailsBindingImpl builds
 * it, there are no bound variables, and the layout has no observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderDetailsBinding extends ViewDataBinding {

    /**
     * Zero observed fields, kept in step with the local field count of 0 that the constructor
     * passes to ViewDataBinding.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    public final AppCompatTextView riderNameText;

    public final AppCompatTextView elvetroLabel;

    public final ConstraintLayout ratingLayoutInner;

    /**
     * The binding sets no adapter or layout manager; it only holds the list view.
     */
    public final RecyclerView itemsList;

    public final AppCompatTextView subtotalLabel;

    public final AppCompatTextView orderNumberText;

    public final ConstraintLayout subtotalLayout;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View topBar;

    public final AppCompatTextView totalPrice;

    /**
     * The binding attaches no click handler to this or to any other button.
     */
    public final AppCompatImageButton backButton;

    /**
     * One of two reorder buttons held side by side; the binding itself shows or hides neither.
     */
    public final AppCompatButton reOrderButtonFull;

    public final AppCompatTextView primaryLabel;

    public final AppCompatTextView dateAndTimeText;

    public final AppCompatButton rateButton;

    public final ConstraintLayout statusLayout;

    public final ConstraintLayout deliverLayout;

    public final AppCompatTextView priceSubtotal;

    /**
     * A second RecyclerView besides itemsList; like that one, it gets no adapter from the binding.
     */
    public final RecyclerView ratingsListInner;

    public final AppCompatTextView orderItemsLabel;

    public final AppCompatTextView mukafaaLabel;

    public final AppCompatTextView locationName;

    public final AppCompatTextView deliverTotal;

    public final AppCompatTextView cardNumber;

    public final AppCompatTextView titleText;

    /**
     * Plain ImageView, unlike the AppCompat widgets around it.
     */
    public final ImageView statusImage;

    public final AppCompatTextView deliverLabel;

    public final AppCompatTextView paymentSummaryLabel;

    public final AppCompatTextView youRatedLabel;

    public final ConstraintLayout locationLayout;

    public final AppCompatTextView statusDateAndTimeText;

    public final ConstraintLayout loyaltyLayout;

    public final AppCompatButton reOrderButton;

    public final AppCompatTextView discountLabel;

    public final AppCompatTextView discountTotal;

    public final ImageView locationImage;

    public final AppCompatTextView totalLabel;

    public final AppCompatTextView paymentMethodLabel;

    public final AppCompatTextView locationAddress;

    /**
     * Arguments are positional and many share the type AppCompatTextView. A reordering here that
     * OrderDetailsBindingImpl's super call does not follow would still compile and hand views to
     * the wrong fields. The parameter order differs from the field order above, so follow the
     * parameters, not the fields.
     */
    public OrderDetailsBinding(DataBindingComponent bindingComponent, View root, AppCompatImageButton backButton, View topBar, ImageView locationImage, AppCompatTextView titleText, AppCompatTextView dateAndTimeText, ConstraintLayout locationLayout, AppCompatTextView locationName, AppCompatTextView locationAddress, ConstraintLayout statusLayout, AppCompatTextView orderNumberText, AppCompatTextView statusDateAndTimeText, RecyclerView itemsList, AppCompatTextView orderItemsLabel, ImageView statusImage, AppCompatTextView riderNameText, ConstraintLayout subtotalLayout, ConstraintLayout deliverLayout, ConstraintLayout loyaltyLayout, AppCompatTextView subtotalLabel, AppCompatTextView priceSubtotal, AppCompatTextView deliverLabel, AppCompatTextView deliverTotal, AppCompatTextView discountLabel, AppCompatTextView discountTotal, AppCompatTextView mukafaaLabel, AppCompatButton rateButton, ConstraintLayout ratingLayoutInner, RecyclerView ratingsListInner, AppCompatButton reOrderButton, AppCompatButton reOrderButtonFull, AppCompatTextView paymentSummaryLabel, AppCompatTextView totalLabel, AppCompatTextView totalPrice, AppCompatTextView paymentMethodLabel, AppCompatTextView cardNumber, AppCompatTextView primaryLabel, AppCompatTextView elvetroLabel, AppCompatTextView youRatedLabel) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.topBar = topBar;
        this.locationImage = locationImage;
        this.titleText = titleText;
        this.dateAndTimeText = dateAndTimeText;
        this.locationLayout = locationLayout;
        this.locationName = locationName;
        this.locationAddress = locationAddress;
        this.statusLayout = statusLayout;
        this.orderNumberText = orderNumberText;
        this.statusDateAndTimeText = statusDateAndTimeText;
        this.itemsList = itemsList;
        this.orderItemsLabel = orderItemsLabel;
        this.statusImage = statusImage;
        this.riderNameText = riderNameText;
        this.subtotalLayout = subtotalLayout;
        this.deliverLayout = deliverLayout;
        this.loyaltyLayout = loyaltyLayout;
        this.subtotalLabel = subtotalLabel;
        this.priceSubtotal = priceSubtotal;
        this.deliverLabel = deliverLabel;
        this.deliverTotal = deliverTotal;
        this.discountLabel = discountLabel;
        this.discountTotal = discountTotal;
        this.mukafaaLabel = mukafaaLabel;
        this.rateButton = rateButton;
        this.ratingLayoutInner = ratingLayoutInner;
        this.ratingsListInner = ratingsListInner;
        this.reOrderButton = reOrderButton;
        this.reOrderButtonFull = reOrderButtonFull;
        this.paymentSummaryLabel = paymentSummaryLabel;
        this.totalLabel = totalLabel;
        this.totalPrice = totalPrice;
        this.paymentMethodLabel = paymentMethodLabel;
        this.cardNumber = cardNumber;
        this.primaryLabel = primaryLabel;
        this.elvetroLabel = elvetroLabel;
        this.youRatedLabel = youRatedLabel;
    }
}
