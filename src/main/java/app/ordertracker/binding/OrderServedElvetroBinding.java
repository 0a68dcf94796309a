/*
 * Connects the served-elvetro layout to the data binding runtime. The static table gives seventeen
 * layout ids an index, mapBindings uses such a table to find views under a root, and the
 * constructor passes twelve of those views to ContainedStatusBinding. setRootTag lets the module
 * mapper attach the finished binding to its root view. The rebind methods share dirtyFlags under
 * the instance lock: invalidateAll raises it, executeBindings lowers it, and hasPendingBindings
 * reports it.
 */
package app.ordertracker.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.ordertracker.R;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the served-elvetro layout. It holds no variables, so its rebind cycle only tracks
 * whether a rebind is pending.
 */
public final class OrderServedElvetroBinding extends ContainedStatusBinding {
   /**
    * Indexes run 1 to 17 with none repeated, so an array filled from this table needs at least 18
    * slots, because elvetroPlateNumber sits at position 17.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Either 0 or 1: invalidateAll sets 1 and executeBindings sets 0.
    */
   public long dirtyFlags;

   // Maps the layout's view ids to their binding indexes.
   static {
      viewIds.put(R.id.servedLayout, 1);
      viewIds.put(R.id.arrivedFrame, 2);
      viewIds.put(R.id.thankYouLabel, 3);
      viewIds.put(R.id.orderServedLabel, 4);
      viewIds.put(R.id.notServedLayout, 5);
      viewIds.put(R.id.instructionFrame, 6);
      viewIds.put(R.id.letUsKnowLabel, 7);
      viewIds.put(R.id.weWillServeLabel, 8);
      viewIds.put(R.id.serveOrder, 9);
      viewIds.put(R.id.elvetroVehicleLabel, 10);
      viewIds.put(R.id.editOrderElvetroLayout, 11);
      viewIds.put(R.id.editElvetroLabel, 12);
      viewIds.put(R.id.elvetroBrandFrame, 13);
      viewIds.put(R.id.elvetroBrandImage, 14);
      viewIds.put(R.id.elvetroBrandName, 15);
      viewIds.put(R.id.elvetroVehicleColor, 16);
      viewIds.put(R.id.elvetroPlateNumber, 17);
   }

   public OrderServedElvetroBinding(DataBindingComponent bindingComponent, View root, ImageView arrivedFrame, AppCompatTextView thankYouLabel, AppCompatTextView orderServedLabel, AppCompatTextView letUsKnowLabel, AppCompatTextView weWillServeLabel, AppCompatTextView serveOrder, ConstraintLayout notServedLayout, AppCompatTextView elvetroVehicleLabel, AppCompatTextView editElvetroLabel, ConstraintLayout elvetroBrandFrame, AppCompatTextView elvetroBrandName, AppCompatTextView elvetroVehicleColor) {
      // Twelve of the seventeen mapped views are handed on; servedLayout, instructionFrame,
      // editOrderElvetroLayout, elvetroBrandImage and elvetroPlateNumber are indexed but not
      // passed here.
      super(bindingComponent, root, arrivedFrame, thankYouLabel, orderServedLabel, letUsKnowLabel, weWillServeLabel, serveOrder, notServedLayout, elvetroVehicleLabel, editElvetroLabel, elvetroBrandFrame, elvetroBrandName, elvetroVehicleColor);
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      // Runs after the synchronized block ends, so the runtime schedules the rebind without this
      // lock held.
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // Only the flag changes; no view is written during a rebind of this binding.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Accepts any id and discards the value, so a caller gets true even for an id this layout
      // does not use.
      return true;
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      // Reached only while dirtyFlags is nonzero, that is, after invalidateAll and before the next
      // executeBindings.
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed, so the runtime is always told that no rebind is needed.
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
