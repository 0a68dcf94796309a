/*
 * Abstract data-binding base for an order-history row: a concrete subclass looks up the views in
 * the inflated root and passes them to the protected constructor, which stores each in a final
 * field. Row code then reads the views straight from these fields, which are set once and never
 * reassigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * The past-order row binding (layout of OrderItemBinding): holds the row's fourteen views under
 * their ids. It observes no fields.
 */
public abstract class OrderHistoryItemBinding extends ViewDataBinding {
    public final AppCompatTextView dateAndTime;
    public final AppCompatTextView deliveryAndStore;
    /**
     * A list nested inside the row; it shows nothing until the row's code gives it an adapter and
     * a layout manager.
     */
    public final RecyclerView itemImagesList;
    public final AppCompatTextView itemPrice;
    public final AppCompatTextView itemsCount;
    public final MaterialCardView rate;
    public final AppCompatTextView rateLabel;
    public final AppCompatTextView rated;
    public final MaterialCardView reOrder;
    public final AppCompatTextView reOrderLabel;
    public final AppCompatTextView status;
    public final ImageView statusIcon;
    public final MaterialCardView viewDetails;
    public final AppCompatTextView viewDetailsLabel;

    /**
     * The arguments follow the field order, and most share one type, so two swapped text views
     * still compile but bind the wrong views.
     */
    protected OrderHistoryItemBinding(DataBindingComponent bindingComponent, View root,
            AppCompatTextView dateAndTime, AppCompatTextView deliveryAndStore, RecyclerView itemImagesList,
            AppCompatTextView itemPrice, AppCompatTextView itemsCount, MaterialCardView rate,
            AppCompatTextView rateLabel, AppCompatTextView rated, MaterialCardView reOrder,
            AppCompatTextView reOrderLabel, AppCompatTextView status, ImageView statusIcon,
            MaterialCardView viewDetails, AppCompatTextView viewDetailsLabel) {
        // The third argument is the count of local observable fields to track; zero registers no
        // field listeners here.
        super(bindingComponent, root, 0);
        this.dateAndTime = dateAndTime;
        this.deliveryAndStore = deliveryAndStore;
        this.itemImagesList = itemImagesList;
        this.itemPrice = itemPrice;
        this.itemsCount = itemsCount;
        this.rate = rate;
        this.rateLabel = rateLabel;
        this.rated = rated;
        this.reOrder = reOrder;
        this.reOrderLabel = reOrderLabel;
        this.status = status;
        this.statusIcon = statusIcon;
        this.viewDetails = viewDetails;
        this.viewDetailsLabel = viewDetailsLabel;
    }
}
