/*
 * Holds the thirteen views of the driver details include as public final fields, so callers read
 * them straight off the binding instead of finding them by id. A concrete binding passes the root
 * and each view to the constructor once, and no field is reassigned afterwards.
 */
package app.ordertracker.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the RiderInfo include layout (include_status_driver_details): the views RiderInfoBinding binds,
 * in the order the module's DataBinderMapperImpl passes them (its ids in alphabetical order), each field named
 * after the id of the view it holds.
 */
public abstract class ContainedDriverBinding extends ViewDataBinding {
   public final AppCompatTextView callRider;
   /**
    * The only field typed as a plain View; every other field has a text, image or layout type.
    */
   public final View centerLineDriverDetails;
   public final AppCompatTextView deliveryInstructionLabel;
   public final AppCompatImageView driverImage;
   public final AppCompatTextView driverInitial;
   public final AppCompatTextView driverInstruction;
   public final AppCompatTextView messageRider;
   /**
    * Of the thirteen views, two are ConstraintLayouts (this one and withDriverLayout), one is an
    * image view and one a plain View; the other nine are text views.
    */
   public final ConstraintLayout noDriverLayout;
   public final AppCompatTextView riderMotor;
   public final AppCompatTextView riderName;
   public final ConstraintLayout withDriverLayout;
   public final AppCompatTextView yourRiderDescription;
   public final AppCompatTextView yourRiderLabel;

   /**
    * Arguments are matched by position, so the caller must pass them in this order; nine share the
    * text view type, so swapping two of those still compiles but puts each view in the other's
    * field.
    */
   public ContainedDriverBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView callRider,
         View centerLineDriverDetails,
         AppCompatTextView deliveryInstructionLabel,
         AppCompatImageView driverImage,
         AppCompatTextView driverInitial,
         AppCompatTextView driverInstruction,
         AppCompatTextView messageRider,
         ConstraintLayout noDriverLayout,
         AppCompatTextView riderMotor,
         AppCompatTextView riderName,
         ConstraintLayout withDriverLayout,
         AppCompatTextView yourRiderDescription,
         AppCompatTextView yourRiderLabel) {
      // Zero is the count of observable local fields, so the base class tracks no variables and
      // never rebinds this layout on its own.
      super(bindingComponent, root, 0);
      this.callRider = callRider;
      this.centerLineDriverDetails = centerLineDriverDetails;
      this.deliveryInstructionLabel = deliveryInstructionLabel;
      this.driverImage = driverImage;
      this.driverInitial = driverInitial;
      this.driverInstruction = driverInstruction;
      this.messageRider = messageRider;
      this.noDriverLayout = noDriverLayout;
      this.riderMotor = riderMotor;
      this.riderName = riderName;
      this.withDriverLayout = withDriverLayout;
      this.yourRiderDescription = yourRiderDescription;
      this.yourRiderLabel = yourRiderLabel;
   }
}
