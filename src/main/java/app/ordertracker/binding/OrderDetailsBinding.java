/*
 * Abstract view holder for the order-tracker screen: its constructor takes thirty-five views and
 * included bindings and stores each in a final public field. Plain widgets such as the back
 * button, title, scroll view, order list and total labels sit next to eight nested bindings for
 * included layouts (statusTracker, orderAddress, elvetroDetails, helpDetails, paymentSummary,
 * addressDetails, cancelOrder and overheadStatus). OrderDetailsBindingImpl observes those eight as
 * local fields and runs, invalidates and checks them together with this binding, so the fields
 * must be non-null once construction finishes.
 */
package app.ordertracker.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cards.CardItemBinding;

public abstract class OrderDetailsBinding extends ViewDataBinding {

    public OrderDetailsBinding(DataBindingComponent dataBindingComponent, View view,
                               AppCompatImageButton backButton, View blocker, AppCompatTextView title,
                               ImageView cookingImage, LinearLayout cookingLayout,
                               AppCompatTextView estimatedLabel, ImageView imageView, CardItemBinding header,
                               ConstraintLayout estimateLayout, ConstraintLayout middleBanner,
                               NestedScrollView mainScroll, ConstraintLayout mainLayout,
                               ContainedOrderBinding addressDetails, CancelOrderBinding cancelOrder,
                               FrameLayout mapFrame, ContainedStatusBinding overheadStatus,
                               FrameLayout paymentSummaryFrame, FrameLayout imageOpenFrame,
                               HelpDetailsBinding helpDetails, FrameLayout blockerFrame,
                               RecyclerView orderList, ContainedElvetroBinding elvetroDetails,
                               FrameLayout estimateFrame, ReadyForPickupBindingBase paymentSummary,
                               FrameLayout middleBannerFrame, LinearLayout deliveryLayout,
                               AppCompatTextView cancelledText, ContainedDriverBinding statusTracker,
                               ContainedOverheadBinding orderAddress, AppCompatTextView yourOrderLabel,
                               AppCompatTextView totalLabel, AppCompatTextView totalPrice,
                               AppCompatTextView paymentSummaryLabel, ImageView imageOpenAndClose,
                               AppCompatTextView timeDuration) {
        // 8 is the local field count, one per included binding that OrderDetailsBindingImpl
        // handles in onFieldChange under ids 0 to 7; adding or dropping a watched include means
        // changing this number and that switch together.
        super(dataBindingComponent, view, 8);
        this.backButton = backButton;
        this.blocker = blocker;
        this.title = title;
        this.cookingImage = cookingImage;
        this.cookingLayout = cookingLayout;
        this.estimatedLabel = estimatedLabel;
        // The imageView argument is kept under the name transparentImage.
        this.transparentImage = imageView;
        this.header = header;
        this.estimateLayout = estimateLayout;
        this.middleBanner = middleBanner;
        this.mainScroll = mainScroll;
        this.mainLayout = mainLayout;
        this.addressDetails = addressDetails;
        this.cancelOrder = cancelOrder;
        this.mapFrame = mapFrame;
        this.overheadStatus = overheadStatus;
        this.paymentSummaryFrame = paymentSummaryFrame;
        this.imageOpenFrame = imageOpenFrame;
        this.helpDetails = helpDetails;
        this.blockerFrame = blockerFrame;
        this.orderList = orderList;
        this.elvetroDetails = elvetroDetails;
        this.estimateFrame = estimateFrame;
        this.paymentSummary = paymentSummary;
        this.middleBannerFrame = middleBannerFrame;
        this.deliveryLayout = deliveryLayout;
        this.cancelledText = cancelledText;
        this.statusTracker = statusTracker;
        this.orderAddress = orderAddress;
        this.yourOrderLabel = yourOrderLabel;
        this.totalLabel = totalLabel;
        this.totalPrice = totalPrice;
        this.paymentSummaryLabel = paymentSummaryLabel;
        this.imageOpenAndClose = imageOpenAndClose;
        this.timeDuration = timeDuration;
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Included binding, watched by the subclass as local field 6 (dirty bit value 64).
     */
    public final CancelOrderBinding cancelOrder;

    /**
     * Included binding, watched as local field 3 (dirty bit value 8).
     */
    public final HelpDetailsBinding helpDetails;

    public final FrameLayout middleBannerFrame;

    /**
     * Included binding, watched as local field 7 (dirty bit value 128).
     */
    public final ContainedStatusBinding overheadStatus;

    /**
     * Included binding, watched as local field 0 (dirty bit value 1).
     */
    public final ContainedDriverBinding statusTracker;

    public final FrameLayout estimateFrame;

    public final ConstraintLayout mainLayout;

    public final FrameLayout blockerFrame;

    public final LinearLayout deliveryLayout;

    public final AppCompatTextView yourOrderLabel;

    public final AppCompatImageButton backButton;

    public final FrameLayout imageOpenFrame;

    public final View blocker;

    public final AppCompatTextView cancelledText;

    public final LinearLayout cookingLayout;

    public final ConstraintLayout middleBanner;

    /**
     * Included binding, watched as local field 5 (dirty bit value 32).
     */
    public final ContainedOrderBinding addressDetails;

    /**
     * Included binding, watched as local field 2 (dirty bit value 4).
     */
    public final ContainedElvetroBinding elvetroDetails;

    public final FrameLayout mapFrame;

    public final ConstraintLayout estimateLayout;

    public final FrameLayout paymentSummaryFrame;

    public final AppCompatTextView estimatedLabel;

    public final AppCompatTextView paymentSummaryLabel;

    /**
     * Held as a CardItemBinding, but OrderDetailsBindingImpl neither executes, invalidates, checks
     * nor observes it alongside the other eight bindings.
     */
    public final CardItemBinding header;

    public final AppCompatTextView totalPrice;

    public final AppCompatTextView timeDuration;

    /**
     * Included binding, watched as local field 1 (dirty bit value 2).
     */
    public final ContainedOverheadBinding orderAddress;

    public final AppCompatTextView title;

    public final ImageView cookingImage;

    public final RecyclerView orderList;

    public final NestedScrollView mainScroll;

    public final ImageView imageOpenAndClose;

    public final ImageView transparentImage;

    /**
     * Included binding, watched as local field 4 (dirty bit value 16).
     */
    public final ReadyForPickupBindingBase paymentSummary;

    public final AppCompatTextView totalLabel;
}
