/*
 * Concrete binding for the car-brand entry dialog. Four views go up to EnterCarBrandBaseBinding,
 * and a four-entry id table serves the module mapper. One dirty bit under the instance lock marks
 * a pending rebind; invalidateAll sets it and executeBindings clears it.
 */
package ordertype.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.ordertype.R;
import androidx.databinding.ViewDataBinding;

public final class EnterCarBrandBinding extends EnterCarBrandBaseBinding {

  /**
   * The slots run 1 to 4, so numBindings must be at least 5.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.enterCarBrandLabel,1);
    viewIdMap.put(R.id.otherNameEdit,2);
    viewIdMap.put(R.id.confirmButton,3);
    viewIdMap.put(R.id.cancelButton,4);
  }

  public long dirtyFlags;

  public EnterCarBrandBinding(DataBindingComponent component, View root,
      AppCompatButton confirmButton, AppCompatButton cancelButton, MaterialTextView enterCarBrandLabel,
      EditText otherNameInput ) {
    super(component, root, confirmButton, cancelButton, enterCarBrandLabel, otherNameInput);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // With no variables, this just clears the pending bit.
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // The bit is read under the same lock that guards its writes.
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // The bit is set under the lock before requestRebind.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since there are no observable fields.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts any variable and stores nothing.
    return true;
  }

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // Each view lands at the slot its id maps to in the table passed in.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    // This is public so the module mapper can reach the inherited protected method.
    super.setRootTag(view);
  }
}
