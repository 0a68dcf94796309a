package app.ordertracker.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the OrderAddressDetails include layout: the views OrderAddressDetailsBindingImpl binds,
 * in the order it passes them.
 */
public abstract class ContainedOrderBinding extends ViewDataBinding {
   public final AppCompatTextView deliveryDetailsLabel;
   public final AppCompatTextView orderNumberLabel;
   public final AppCompatTextView orderNumber;
   public final AppCompatTextView tellLabel;
   public final View centerOrderDetails;
   public final AppCompatTextView deliveryAddressLabel;
   public final AppCompatTextView addressType;
   public final AppCompatTextView addressKm;
   public final AppCompatTextView addressName;
   public final AppCompatTextView addressTime;
   public final AppCompatTextView getDirection;

   public ContainedOrderBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView deliveryDetailsLabel,
         AppCompatTextView orderNumberLabel,
         AppCompatTextView orderNumber,
         AppCompatTextView tellLabel,
         View centerOrderDetails,
         AppCompatTextView deliveryAddressLabel,
         AppCompatTextView addressType,
         AppCompatTextView addressKm,
         AppCompatTextView addressName,
         AppCompatTextView addressTime,
         AppCompatTextView getDirection) {
      super(bindingComponent, root, 0);
      this.deliveryDetailsLabel = deliveryDetailsLabel;
      this.orderNumberLabel = orderNumberLabel;
      this.orderNumber = orderNumber;
      this.tellLabel = tellLabel;
      this.centerOrderDetails = centerOrderDetails;
      this.deliveryAddressLabel = deliveryAddressLabel;
      this.addressType = addressType;
      this.addressKm = addressKm;
      this.addressName = addressName;
      this.addressTime = addressTime;
      this.getDirection = getDirection;
   }
}
