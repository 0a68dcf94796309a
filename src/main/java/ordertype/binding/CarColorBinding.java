/*
 * Concrete binding for the car colour layout, with no view fields of its own. Callers reach its
 * views through the array from mapBindings, using the nine-entry id table. The single dirty bit is
 * set by invalidateAll and cleared by executeBindings under the instance lock.
 */
package ordertype.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zenmefen.ordertype.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CarColorBinding extends CarBaseBinding {

  /**
   * The slots run 1 to 9, so mapBindings needs a numBindings of at least 10.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.remove,1);
    viewIdMap.put(R.id.no_car_label,2);
    viewIdMap.put(R.id.car_color,3);
    viewIdMap.put(R.id.car_color_constraint,4);
    viewIdMap.put(R.id.color_image_selected,5);
    viewIdMap.put(R.id.maker_color,6);
    viewIdMap.put(R.id.maker_image,7);
    viewIdMap.put(R.id.maker_other_text,8);
    viewIdMap.put(R.id.plate_number,9);
  }

  public long dirtyFlags;

  public CarColorBinding(Object component, View root, int localFieldCount
       ) {
    // The caller picks the observable field count, but onFieldChange still returns false for every
    // slot.
    super(component, root, localFieldCount);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There are no variables, so the pass only clears the bit.
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // The bit is set before requestRebind, so the scheduled pass finds work pending.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts every variable without storing it.
    return true;
  }

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // Returns the filled slot array unchanged.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
