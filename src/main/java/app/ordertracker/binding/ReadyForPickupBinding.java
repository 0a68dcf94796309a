/*
 * Connects the ready-for-pickup layout to the data binding runtime. The static table indexes five
 * layout ids, and the constructor hands three text views to ReadyForPickupBindingBase, which keeps
 * them as fields. mapBindings and setRootTag let the module mapper locate views and tag the root.
 * The pending-rebind state lives in dirtyFlags, set by invalidateAll, cleared by executeBindings
 * and read by hasPendingBindings, all under the instance lock.
 */
package app.ordertracker.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.ordertracker.R;
import androidx.databinding.ViewDataBinding;

public final class ReadyForPickupBinding extends ReadyForPickupBindingBase {
   /**
    * Five entries indexed 1 to 5, so a lookup array needs at least 6 slots.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Either 0 or 1, flipped only by invalidateAll and executeBindings.
    */
   public long dirtyFlags;

   public ReadyForPickupBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView readyForPickupLabel, AppCompatTextView pickupTime, AppCompatTextView readyForPickupDescription) {
      // The three views arrive in label, time, description order, matching the base constructor;
      // passing them in another order would swap its fields.
      super(bindingComponent, root, readyForPickupLabel, pickupTime, readyForPickupDescription);
   }

   // Maps the layout's view ids to their binding indexes.
   static
   {
      // notServedLayout and instructionFrame are indexed but not kept; only indexes 3 to 5 match
      // fields of the base.
      viewIds.put(R.id.notServedLayout, 1);
      viewIds.put(R.id.instructionFrame, 2);
      viewIds.put(R.id.readyForPickupLabel, 3);
      viewIds.put(R.id.pickupTime, 4);
      viewIds.put(R.id.readyForPickupDescription, 5);
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      // Called once the flag is set and the lock is released.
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
      // Any id returns true and the value is dropped.
      return true;
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      // True exactly when the flag is nonzero.
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
