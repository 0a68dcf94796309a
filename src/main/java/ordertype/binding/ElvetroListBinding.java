/*
 * Concrete binding for the elvetro list screen. Seven views go up to ElvetroListBaseBinding, and
 * an eight-entry id table serves the module mapper. A single dirty bit under the instance lock
 * tracks whether a rebind is pending.
 */
package ordertype.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmefen.ordertype.R;
import androidx.databinding.ViewDataBinding;

public final class ElvetroListBinding extends ElvetroListBaseBinding {

  /**
   * The slots run 1 to 8, so numBindings must be at least 9; eight ids for seven view fields
   * leaves at least one filled slot held by no field.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.topBar,1);
    viewIdMap.put(R.id.back,2);
    viewIdMap.put(R.id.elvetroLabel,3);
    viewIdMap.put(R.id.elvetroList,4);
    viewIdMap.put(R.id.emptyStateLayout,5);
    viewIdMap.put(R.id.emptyState,6);
    viewIdMap.put(R.id.confirm_container,7);
    viewIdMap.put(R.id.continueButton,8);
  }

  public long dirtyFlags;

  public ElvetroListBinding(DataBindingComponent component, View root,
      AppCompatImageButton backButton, AppCompatButton continueButton, AppCompatTextView elvetroLabel,
      RecyclerView elvetroList, AppCompatTextView emptyStateText, LinearLayout emptyStateLayout,
      ConstraintLayout confirmContainer ) {
    super(component, root, backButton, continueButton, elvetroLabel, elvetroList, emptyStateText, emptyStateLayout,
        confirmContainer);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There are no variables, so executing bindings only clears the pending bit.
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // This is true from invalidateAll until the next executeBindings.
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
    // No fields are observed, so a change never asks for a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts any variable and keeps nothing.
    return true;
  }

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // The returned array is indexed by the table's values, not by the order of views in the
    // layout.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    // This is public only so the module mapper can call the inherited protected method.
    super.setRootTag(view);
  }
}
