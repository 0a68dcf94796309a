/*
 * Connects the rider info layout to the data binding runtime. The static table indexes eighteen
 * layout ids for mapBindings, and the constructor hands thirteen views to ContainedDriverBinding.
 * setRootTag lets the module mapper attach the binding to its root. The rebind cycle is one flag,
 * dirtyFlags, that invalidateAll sets and executeBindings clears, both under the instance lock,
 * with hasPendingBindings reading it under the same lock.
 */
package app.ordertracker.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.ordertracker.R;
import androidx.databinding.ViewDataBinding;

public final class RiderInfoBinding extends ContainedDriverBinding {
   /**
    * Indexes run 1 to 18. instructionFrame is 16 here but 6 in the elvetro table, because each
    * layout numbers its own views.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Only 0 or 1: 1 after invalidateAll, 0 after executeBindings.
    */
   public long dirtyFlags;

   public RiderInfoBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView driverAreaLayout, View noDriverLayout, AppCompatTextView noRiderFrame, AppCompatImageView yourRiderLabel, AppCompatTextView yourRiderDescription, AppCompatTextView withDriverLayout, AppCompatTextView riderFrame, ConstraintLayout driverInitial, AppCompatTextView driverImage, AppCompatTextView riderName, ConstraintLayout riderMotor, AppCompatTextView cnter, AppCompatTextView callRider) {
      // Thirteen views, matching indexes 1 to 13 in order; the views at 14 to 18 are mapped but
      // not passed on.
      super(bindingComponent, root, driverAreaLayout, noDriverLayout, noRiderFrame, yourRiderLabel, yourRiderDescription, withDriverLayout, riderFrame, driverInitial, driverImage, riderName, riderMotor, cnter, callRider);
   }

   // Maps the layout's view ids to their binding indexes.
   static {
      viewIds.put(R.id.driverAreaLayout, 1);
      viewIds.put(R.id.noDriverLayout, 2);
      viewIds.put(R.id.noRiderFrame, 3);
      viewIds.put(R.id.yourRiderLabel, 4);
      viewIds.put(R.id.yourRiderDescription, 5);
      viewIds.put(R.id.withDriverLayout, 6);
      viewIds.put(R.id.riderFrame, 7);
      viewIds.put(R.id.driverInitial, 8);
      viewIds.put(R.id.driverImage, 9);
      viewIds.put(R.id.riderName, 10);
      viewIds.put(R.id.riderMotor, 11);
      viewIds.put(R.id.cnter, 12);
      viewIds.put(R.id.callRider, 13);
      // From here on, indexes 14 to 18 have no constructor argument, so a lookup array for the
      // whole table still needs at least 19 slots.
      viewIds.put(R.id.messageRider, 14);
      viewIds.put(R.id.centerLineDriverDetails, 15);
      viewIds.put(R.id.instructionFrame, 16);
      viewIds.put(R.id.deliveryInstructionLabel, 17);
      viewIds.put(R.id.driverInstruction, 18);
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      // Follows the locked write, so the rebind is requested with the flag already set.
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
      // True for every id; the value is ignored because this binding stores nothing.
      return true;
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      // Reached only when the flag is 1, that is, a rebind was requested and has not yet run.
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // With this class's table, numBindings must be at least 19 so that driverInstruction at 18
    // fits.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    // Widens the runtime's protected method to public so the module mapper can call it.
    super.setRootTag(view);
  }
}
