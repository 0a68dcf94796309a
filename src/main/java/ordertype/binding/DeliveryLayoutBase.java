/*
 * Holds the views of a delivery-address row as final fields, so callers reach them without
 * lookups. A concrete subclass finds the views and passes them in. The row observes no data, so
 * nothing in this type triggers a rebind.
 */
package ordertype.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DeliveryLayoutBase extends ViewDataBinding {

    public final AppCompatTextView addressText;
    public final AppCompatTextView addressTypeText;
    public final ImageView editDeliveryIcon;
    public final ConstraintLayout deliveryMain;

    public DeliveryLayoutBase(DataBindingComponent component,
                              View root,
                              AppCompatTextView addressTypeText,
                              AppCompatTextView addressText,
                              ConstraintLayout deliveryMain,
                              ImageView editDeliveryIcon) {
        // The third argument is the count of observable local fields. Zero means no field change
        // is ever routed to onFieldChange.
        super(component, root, 0);
        this.addressTypeText = addressTypeText;
        this.addressText = addressText;
        this.deliveryMain = deliveryMain;
        this.editDeliveryIcon = editDeliveryIcon;
    }
}
