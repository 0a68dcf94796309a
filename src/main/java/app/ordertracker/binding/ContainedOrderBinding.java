/*
 * Holds eleven views of the order address include as public final fields, which callers read
 * directly and which are set once from the constructor arguments by position. The super call
 * registers no observable variables, so the class only carries views.
 */
package app.ordertracker.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the OrderAddressDetails include layout (include_order_address_details): the views
 * OrderAddressDetailsBindingImpl binds, in the order the module's DataBinderMapperImpl passes them (its ids in
 * alphabetical order), each field named after the id of the view it holds.
 */
public abstract class ContainedOrderBinding extends ViewDataBinding {
   public final AppCompatTextView addressKm;
   public final AppCompatTextView addressName;
   public final AppCompatTextView addressTime;
   public final AppCompatTextView addressType;
   /**
    * The only field typed as a plain View; the other ten are text views.
    */
   public final View centerOrderDetails;
   public final AppCompatTextView deliveryAddressLabel;
   public final AppCompatTextView deliveryDetailsLabel;
   public final AppCompatTextView getDirection;
   public final AppCompatTextView orderNumber;
   public final AppCompatTextView orderNumberLabel;
   public final AppCompatTextView tellLabel;

   /**
    * Because ten of the eleven views share one type, the compiler checks little here: the caller's
    * argument order alone decides which view lands in which field.
    */
   public ContainedOrderBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView addressKm,
         AppCompatTextView addressName,
         AppCompatTextView addressTime,
         AppCompatTextView addressType,
         View centerOrderDetails,
         AppCompatTextView deliveryAddressLabel,
         AppCompatTextView deliveryDetailsLabel,
         AppCompatTextView getDirection,
         AppCompatTextView orderNumber,
         AppCompatTextView orderNumberLabel,
         AppCompatTextView tellLabel) {
      // Zero observable local fields, so nothing on this binding triggers a rebind.
      super(bindingComponent, root, 0);
      this.addressKm = addressKm;
      this.addressName = addressName;
      this.addressTime = addressTime;
      this.addressType = addressType;
      this.centerOrderDetails = centerOrderDetails;
      this.deliveryAddressLabel = deliveryAddressLabel;
      this.deliveryDetailsLabel = deliveryDetailsLabel;
      this.getDirection = getDirection;
      this.orderNumber = orderNumber;
      this.orderNumberLabel = orderNumberLabel;
      this.tellLabel = tellLabel;
   }
}
