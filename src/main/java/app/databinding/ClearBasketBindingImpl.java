/*
 * Completes the clear-basket binding for a layout with no variables or expressions: it maps five
 * view IDs to slots and tracks one dirty flag. invalidateAll sets the flag and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports it; all three read or write the flag
 * while holding the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.favourites.R;

public final class ClearBasketBindingImpl extends ClearBasketBindingBase {
  /**
   * Maps layout view IDs to slots 1–5.
   */
  public static final SparseIntArray sViewsWithIds;
  
  /**
   * 1 means a rebind is pending and 0 means none; only invalidateAll sets it and only
   * executeBindings clears it.
   */
  public long dirtyFlags;
  
  static {
    // The local name and sViewsWithIds point at the same array, so puts through either name fill
    // one table.
    SparseIntArray viewIds = new SparseIntArray();
    sViewsWithIds = viewIds;
    viewIds.put(R.id.icClear, 1);
    sViewsWithIds.put(R.id.txtClearYourBasket, 2);
    sViewsWithIds.put(R.id.txtClearDescription, 3);
    sViewsWithIds.put(R.id.btnClearBasket, 4);
    sViewsWithIds.put(R.id.btnKeepCurrentBasket, 5);
  }
  
  public ClearBasketBindingImpl(DataBindingComponent bindingComponent, View root, MaterialTextView btnClearBasket, MaterialTextView btnKeepCurrentBasket, ImageView icClear, MaterialTextView txtClearDescription, MaterialTextView txtClearYourBasket) {
    super(bindingComponent, root, btnClearBasket, btnKeepCurrentBasket, icClear, txtClearDescription, txtClearYourBasket);
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // There is nothing to evaluate, so running bindings only marks them clean; afterwards
      // hasPendingBindings returns false.
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The flag is set inside the lock, while requestRebind is called after the lock is released.
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the base passes 0, so no field change ever leads
    // to a rebind.
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, Object value) {
    // Every variable id is reported as accepted, though nothing is stored.
    return true;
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
