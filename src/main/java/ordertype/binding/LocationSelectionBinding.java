/*
 * Concrete binding for the location selection screen. Six views go up to
 * LocationSelectionBaseBinding, and a seven-entry id table serves the module mapper. A single
 * dirty bit under the instance lock records whether invalidateAll has asked for a rebind that
 * executeBindings has not yet run.
 */
package ordertype.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.ordertype.R;
import androidx.databinding.ViewDataBinding;

public final class LocationSelectionBinding extends LocationSelectionBaseBinding {

  /**
   * The slots run 1 to 7, so numBindings must be at least 8. Seven ids for six view fields leaves
   * at least one filled slot held by no field.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.confirmContainer,1);
    viewIdMap.put(R.id.descriptionLocation,2);
    viewIdMap.put(R.id.continueButton,3);
    viewIdMap.put(R.id.location,4);
    viewIdMap.put(R.id.closeButton,5);
    viewIdMap.put(R.id.selectArea,6);
    viewIdMap.put(R.id.selectAreaLabel,7);
  }

  public long dirtyFlags;

  public LocationSelectionBinding(DataBindingComponent component, View root,
      ImageButton closeButton, AppCompatButton continueButton, AppCompatTextView descriptionText,
      ConstraintLayout confirmContainer, LinearLayout selectAreaLayout, AppCompatTextView selectAreaLabel
       ) {
    super(component, root, closeButton, continueButton, descriptionText, confirmContainer, selectAreaLayout,
        selectAreaLabel);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the bit is the whole binding pass, since no variables exist.
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // The read is locked, so a bit set on another thread is seen.
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // The bit is set under the lock, and only then is the rebind requested.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so this returns false for every slot.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts any variable without storing it.
    return true;
  }

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // Views are placed in the returned array at the slots the table assigns.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    // This is public so the module mapper can call the inherited protected method.
    super.setRootTag(view);
  }
}
