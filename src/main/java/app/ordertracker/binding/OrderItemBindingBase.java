/*
 * Abstract data binding base for the order item layout that passes its three constructor arguments
 * straight to the runtime constructor.
 */
package app.ordertracker.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OrderItemBindingBase extends ViewDataBinding {
   public OrderItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }
}
