/*
 * Gives the order item layout a data binding that carries no variables. The static table gives
 * each of seven layout view ids an index, and mapBindings and setRootTag open the runtime's lookup
 * and root tagging to the module mapper. dirtyFlags is the only instance state: invalidateAll sets
 * it and asks for a rebind, executeBindings clears it, and hasPendingBindings reads it, each under
 * the instance lock.
 */
package app.ordertracker.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zenmefen.ordertracker.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class OrderItemBinding extends OrderItemBindingBase {
   /**
    * Shared by every instance, and no entry uses index 0, so an array looked up with this table
    * needs at least 8 slots to hold itemQuantity at index 7.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Holds only 0 or 1 here: it is 1 from invalidateAll until executeBindings resets it to 0.
    */
   public long dirtyFlags;

   public OrderItemBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   // Maps the layout's view ids to their binding indexes.
   static {
      viewIds.put(R.id.mainItemLayout, 1);
      viewIds.put(R.id.imageContainer, 2);
      viewIds.put(R.id.itemImage, 3);
      viewIds.put(R.id.totalPrice, 4);
      viewIds.put(R.id.itemName, 5);
      viewIds.put(R.id.itemModifiers, 6);
      viewIds.put(R.id.itemQuantity, 7);
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      // Called after the lock is released, so the lock is not held while the runtime schedules the
      // rebind.
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Returns true for any id and keeps no value, so nothing set here reaches a view.
      return true;
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No fields are observed by this class, so no field change can request a rebind.
      return false;
   }

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
