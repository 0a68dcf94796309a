/*
 * Concrete binding for the color list layout, with no variables and no observed fields, so one
 * dirty flag is its only state. invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching views. The static
 * table gives the runtime's view lookup a slot for each of seven view ids.
 */
package ordertype.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmefen.ordertype.R;
import androidx.databinding.ViewDataBinding;

public final class VehicleColorBindingImpl extends VehicleColorBinding {
  /**
   * Seven ids take slots 1 to 7, one each; top and confirm_container get slots though the binding
   * declares no field named for them.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Guarded by this binding's monitor; 1 means a rebind is pending, 0 means none.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.frameLayout, 4);
    sViewsWithIds.put(R.id.vehicleColorList, 5);
    sViewsWithIds.put(R.id.confirm_container, 6);
    sViewsWithIds.put(R.id.continueButton, 7);
  }

  public VehicleColorBindingImpl(final DataBindingComponent _bindingComponent, final View _root,
      final AppCompatImageButton back, final AppCompatButton continueButton,
      final FrameLayout frameLayout, final AppCompatTextView title,
      final RecyclerView vehicleColorList) {
    super(_bindingComponent, _root, back, continueButton, frameLayout, title, vehicleColorList);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 1 is the only dirty bit, since nothing is observed.
        mDirtyFlags = 1;
    }
    // Requested after the lock is released; the flag stays 1 until executeBindings runs.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
      // No variables are declared, so setVariable returns true for any id and ignores the value.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // Nothing is registered, so any change report returns false.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass; no view is changed.
      mDirtyFlags = 0;
    }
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
