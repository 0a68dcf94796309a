/*
 * Data binding for a quantity layout that has no variables. A static table assigns four child view
 * ids to slots 1 to 4 for the runtime's view lookup. The module mapper reaches that lookup through
 * mapBindings and ties the binding to its root through setRootTag. The constructor keeps only the
 * bound view it is given, and executeBindings just clears dirtyFlags because nothing is bound.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenmefen.productpagedetails.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class QuantityBinding extends ViewDataBinding {

  /**
   * Shared by all instances and filled once in the static block, before any binding is
   * constructed.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  /**
   * Starts at 0, so hasPendingBindings returns false until invalidateAll sets bit 0.
   */
  public long dirtyFlags;

  /** The layout's root ConstraintLayout (slot 0), the one view the module mapper keeps. */
  public final View rootLayout;

  static {
    // Numbering starts at 1 because slot 0 holds the root.
    viewsWithIds.put(R.id.quantityDownLayout, 1);
    viewsWithIds.put(R.id.quantityDown, 2);
    viewsWithIds.put(R.id.quantity, 3);
    viewsWithIds.put(R.id.quantityUp, 4);
  }

  public QuantityBinding(
          final DataBindingComponent component,
          final View root,
          final View boundView
  ) {

    super(component, root, 0);
    // Stores boundView as rootLayout, while root is passed only to the superclass.
    this.rootLayout = boundView;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // There are no variables to write, so clearing the flags is the whole rebind.
      this.dirtyFlags = 0;
    }

  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0b1L;
    }

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    // Returns true for any id and ignores the value.
    boolean variableSet = true;

    return variableSet;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // There are no observable fields, so no field change ever triggers a rebind.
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
