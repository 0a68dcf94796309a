/*
 * Connects the order status layout to the data binding runtime. The constructor passes seventeen
 * views to ContainedOverheadBinding in the same order as their indexes 1 to 17 in the static
 * table, which mapBindings uses to locate views under a root. setRootTag lets the module mapper
 * attach the binding to its root. The rebind cycle is one flag, dirtyFlags, that invalidateAll
 * sets, executeBindings clears and hasPendingBindings reads, always under the instance lock.
 */
package app.ordertracker.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.ordertracker.R;
import androidx.databinding.ViewDataBinding;

public final class OrderStatusBinding extends ContainedOverheadBinding {
   /**
    * Indexes 1 to 17, one per constructor view; a lookup array needs at least 18 slots to reach
    * finishedLabel at 17.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Takes only 0 or 1, written and read under the instance lock.
    */
   public long dirtyFlags;

   public OrderStatusBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView preparingLayout, ConstraintLayout frameIconPreparing, AppCompatTextView imageIconPreparing, FrameLayout preparingTime, FrameLayout preparingLabel, FrameLayout statusViewSecond, ImageView onWayLayout, ImageView frameIconOnWay, ImageView imageIconOnWay, AppCompatTextView onWayTime, ConstraintLayout onWayLabel, AppCompatTextView statusViewThird, AppCompatTextView finishedLayout, ConstraintLayout frameIconFinished, AppCompatTextView imageIconFinishes, View finishedTime, View finishedLabel) {
      super(bindingComponent, root, preparingLayout, frameIconPreparing, imageIconPreparing, preparingTime, preparingLabel, statusViewSecond, onWayLayout, frameIconOnWay, imageIconOnWay, onWayTime, onWayLabel, statusViewThird, finishedLayout, frameIconFinished, imageIconFinishes, finishedTime, finishedLabel);
   }

   // Maps the layout's view ids to their binding indexes.
   static {
      viewIds.put(R.id.preparingLayout, 1);
      viewIds.put(R.id.frameIconPreparing, 2);
      viewIds.put(R.id.imageIconPreparing, 3);
      viewIds.put(R.id.preparingTime, 4);
      viewIds.put(R.id.preparingLabel, 5);
      viewIds.put(R.id.statusViewSecond, 6);
      viewIds.put(R.id.onWayLayout, 7);
      viewIds.put(R.id.frameIconOnWay, 8);
      viewIds.put(R.id.imageIconOnWay, 9);
      viewIds.put(R.id.onWayTime, 10);
      viewIds.put(R.id.onWayLabel, 11);
      viewIds.put(R.id.statusViewThird, 12);
      viewIds.put(R.id.finishedLayout, 13);
      viewIds.put(R.id.frameIconFinished, 14);
      viewIds.put(R.id.imageIconFinishes, 15);
      viewIds.put(R.id.finishedTime, 16);
      viewIds.put(R.id.finishedLabel, 17);
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      // The flag is set before this call, so a rebind that runs at once still sees the binding as
      // pending until executeBindings clears it.
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // Clearing is all a rebind does here, since no variable values exist to push into the
         // views.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // True for every id with the value dropped; there is no variable field to store it in.
      return true;
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      // True whenever the flag is 1, for example right after invalidateAll.
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With no observed fields, no field change can mark this binding dirty.
      return false;
   }

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // Fills an array of numBindings entries, placing each view whose id is in viewsWithIds at its
    // index, so numBindings must exceed the highest index in the table.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
