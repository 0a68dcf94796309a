/*
 * Abstract data binding base for the ready-for-pickup layout that keeps its label, pickup time and
 * description views in final fields. It registers no local fields with the runtime, so subclasses
 * have nothing to observe.
 */
package app.ordertracker.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ReadyForPickupBindingBase extends ViewDataBinding {
   public final AppCompatTextView pickupTime;
   public final AppCompatTextView readyForPickupDescription;
   public final AppCompatTextView readyForPickupLabel;

   public ReadyForPickupBindingBase(DataBindingComponent bindingComponent, View root, AppCompatTextView readyForPickupLabel, AppCompatTextView pickupTime, AppCompatTextView readyForPickupDescription) {
      // Zero local fields, matching a subclass whose onFieldChange never sees a change.
      super(bindingComponent, root, 0);
      this.readyForPickupLabel = readyForPickupLabel;
      this.pickupTime = pickupTime;
      this.readyForPickupDescription = readyForPickupDescription;
   }
}
