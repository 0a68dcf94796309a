/*
 * Concrete binding for the elvetro colour screen. It passes its 15 views up to
 * ElvetroColorBaseBinding, exposes a 20-entry id table and mapBindings for the module mapper, and
 * keeps one dirty bit behind the instance lock. With no variables to bind, invalidateAll marks
 * work pending and requests a rebind, and executeBindings just clears the mark.
 */
package ordertype.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.zenmefen.ordertype.R;
import androidx.databinding.ViewDataBinding;

public final class ElvetroColorBinding extends ElvetroColorBaseBinding {

  /**
   * The slots run 1 to 20, so numBindings must be at least 21. With 20 ids and 15 view fields, at
   * least five filled slots are held by no field.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.topBar,1);
    viewIdMap.put(R.id.back,2);
    viewIdMap.put(R.id.elvetroLabel,3);
    viewIdMap.put(R.id.chooseElvetroBrandColor,4);
    viewIdMap.put(R.id.elvetroEllipse,5);
    viewIdMap.put(R.id.elvetroColor,6);
    viewIdMap.put(R.id.elvetroColorSelected,7);
    viewIdMap.put(R.id.selectedIdentifier,8);
    viewIdMap.put(R.id.elvetroColorName,9);
    viewIdMap.put(R.id.optionalColor,10);
    viewIdMap.put(R.id.chooseElvetroBrand,11);
    viewIdMap.put(R.id.elvetroEllipseTwo,12);
    viewIdMap.put(R.id.elvetroBrand,13);
    viewIdMap.put(R.id.selectedIdentifierTwo,14);
    viewIdMap.put(R.id.elvetroBrandName,15);
    viewIdMap.put(R.id.optionalBrand,16);
    viewIdMap.put(R.id.licensePlateNumberLabel,17);
    viewIdMap.put(R.id.plateNumberEdit,18);
    viewIdMap.put(R.id.confirm_container,19);
    viewIdMap.put(R.id.continueButton,20);
  }

  /**
   * This is zero when idle; invalidateAll sets it to 0x1 and executeBindings resets it.
   */
  public long dirtyFlags;

  public ElvetroColorBinding(DataBindingComponent component, View root,
      AppCompatImageButton backButton, ConstraintLayout topBarLayout, ConstraintLayout elvetroColorLayout,
      AppCompatButton chooseButton, ImageView elvetroEllipseView, AppCompatTextView elvetroLabelText,
      ImageView elvetroEllipseTwoView, AppCompatTextView elvetroBrandText, MaterialCardView elvetroBrandCard,
      AppCompatTextView elvetroColorNameText, AppCompatTextView optionalColorText, ConstraintLayout brandLayout,
      AppCompatTextView selectedIdentifierText, AppCompatTextView optionalBrandText, EditText plateNumberField ) {
    // The arguments go up in the base constructor's order, and several views of the same type make
    // that order easy to scramble.
    super(component, root, backButton, topBarLayout, elvetroColorLayout, chooseButton, elvetroEllipseView,
        elvetroLabelText, elvetroEllipseTwoView, elvetroBrandText, elvetroBrandCard, elvetroColorNameText,
        optionalColorText, brandLayout, selectedIdentifierText, optionalBrandText, plateNumberField);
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
      // The bit is read under the lock, so a bit set by invalidateAll on another thread is seen.
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // This is called outside the synchronized block, after the bit is already set.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every slot, since nothing observable is bound.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Reports every variable as accepted and stores nothing.
    return true;
  }

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // Each view whose id appears as a key is placed at that key's slot of the returned array.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
