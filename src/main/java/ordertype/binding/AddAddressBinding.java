/*
 * Concrete binding for the add-address layout. It hands 21 views up to AddAddressBaseBinding and
 * publishes a table from 23 layout view ids to slot numbers for the module mapper. One dirty bit
 * tracks pending work. The layout binds no variables, so invalidateAll sets the bit and requests a
 * rebind, executeBindings only clears it, and hasPendingBindings reports it in between, always
 * under the instance lock.
 */
package ordertype.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.ordertype.R;
import androidx.databinding.ViewDataBinding;

public final class AddAddressBinding extends AddAddressBaseBinding {

  /**
   * Each key is an R.id value and each value is the slot that ViewDataBinding.mapBindings fills
   * with the matching view. The slots run 1 to 23 with no gaps, so numBindings must be at least
   * 24.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // SparseIntArray keeps its keys sorted, so the order of these puts does not matter; only the
    // id-to-slot pairs do.
    viewIdMap.put(R.id.topBar,1);
    viewIdMap.put(R.id.back,2);
    viewIdMap.put(R.id.saveAddressLabel,3);
    viewIdMap.put(R.id.staticMap,4);
    viewIdMap.put(R.id.locationButton,5);
    viewIdMap.put(R.id.editButton,6);
    viewIdMap.put(R.id.featureName,7);
    viewIdMap.put(R.id.addressLine,8);
    viewIdMap.put(R.id.phoneNumberLabel,9);
    viewIdMap.put(R.id.phoneNumberEdit,10);
    viewIdMap.put(R.id.flatNumberLabel,11);
    viewIdMap.put(R.id.flatNumber,12);
    viewIdMap.put(R.id.noteLabel,13);
    viewIdMap.put(R.id.noteForTheDriverEdit,14);
    viewIdMap.put(R.id.addLabel,15);
    viewIdMap.put(R.id.labelHome,16);
    viewIdMap.put(R.id.labelHomeText,17);
    viewIdMap.put(R.id.labelWork,18);
    viewIdMap.put(R.id.labelWorkText,19);
    viewIdMap.put(R.id.labelOther,20);
    viewIdMap.put(R.id.labelOtherText,21);
    viewIdMap.put(R.id.confirm_container,22);
    viewIdMap.put(R.id.continueButton,23);
  }

  /** The id table under the name the module mapper reads. */
  public static final SparseIntArray viewsWithIds = viewIdMap;

  /**
   * Only 0 or 0x1 is ever stored here; non-zero means a rebind is pending.
   */
  public long dirtyFlags;

  public AddAddressBinding(DataBindingComponent component, View root,
      AppCompatTextView topBarTitle, AppCompatTextView saveAddressLabel, AppCompatImageButton backButton,
      AppCompatButton editButton, ImageButton locationButton, AppCompatTextView featureName,
      EditText addressLine, AppCompatTextView phoneNumberLabel, ConstraintLayout phoneNumberLayout,
      AppCompatTextView flatNumberLabel, ConstraintLayout flatNumberLayout, AppCompatTextView noteLabel,
      ConstraintLayout noteLayout, AppCompatTextView addLabel, ConstraintLayout labelsLayout,
      EditText phoneNumberEdit, AppCompatTextView flatNumber, EditText noteForTheDriverEdit,
      AppCompatTextView labelHome, AppCompatTextView labelWork, ImageView labelOther
       ) {
    super(component, root, topBarTitle, saveAddressLabel, backButton, editButton, locationButton, featureName,
        addressLine, phoneNumberLabel, phoneNumberLayout, flatNumberLabel, flatNumberLayout, noteLabel, noteLayout,
        addLabel, labelsLayout, phoneNumberEdit, flatNumber, noteForTheDriverEdit, labelHome, labelWork, labelOther);
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound from variables, so running the bindings is just clearing the pending bit.
    synchronized(this) {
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
      // The bit is set under the lock before requestRebind, so a rebind scheduled here already
      // sees pending work.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts any id and value and stores nothing, so there is nothing for executeBindings to
    // apply.
    return true;
  }

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // Each view whose id is a key of viewsWithIds lands at that key's slot in the returned array.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    // This override only makes the inherited protected method callable by the mapper.
    super.setRootTag(view);
  }
}
