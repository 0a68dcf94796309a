package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The home page's "how will you order" block (delivery, pickup and dine-in tiles with their images
 * and labels). Views are passed in the order of their ids (OrderTypeBinding2's id map): each tile's
 * container, label and image (the delivery_type / pickup_type / dine_type view).
 */
public abstract class OrderTypeBinding extends ViewDataBinding {
    public final ConstraintLayout deliveryContainer;
    public final TextView deliveryLabel;
    public final ConstraintLayout deliveryImage;
    public final ConstraintLayout dineInImage;
    public final ConstraintLayout dineinContainer;
    public final TextView dineInLabel;
    public final LinearLayout layoutTypeList;
    public final ConstraintLayout pickupContainer;
    public final TextView pickupLabel;
    public final ConstraintLayout pickupImage;
    public final TextView tvHowWillYouOrder;

    public OrderTypeBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout deliveryContainer,
            TextView deliveryLabel, ConstraintLayout deliveryImage, ConstraintLayout dineInImage,
            ConstraintLayout dineinContainer, TextView dineInLabel, LinearLayout layoutTypeList,
            ConstraintLayout pickupContainer, TextView pickupLabel, ConstraintLayout pickupImage,
            TextView tvHowWillYouOrder) {
        // No observable fields.
        super(bindingComponent, root, 0);
        this.deliveryContainer = deliveryContainer;
        this.deliveryLabel = deliveryLabel;
        this.deliveryImage = deliveryImage;
        this.dineInImage = dineInImage;
        this.dineinContainer = dineinContainer;
        this.dineInLabel = dineInLabel;
        this.layoutTypeList = layoutTypeList;
        this.pickupContainer = pickupContainer;
        this.pickupLabel = pickupLabel;
        this.pickupImage = pickupImage;
        this.tvHowWillYouOrder = tvHowWillYouOrder;
    }
}
