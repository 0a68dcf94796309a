/*
 * Concrete binding for the order-type choice screen. Its 16 views go up to
 * PickupOptionsBaseBinding, a 23-entry id table serves the module mapper, and a single dirty bit
 * under the instance lock marks a pending rebind. The layout binds no variables, so invalidateAll
 * sets the bit and requests a rebind, and executeBindings only clears it.
 */
package ordertype.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.ordertype.R;
import androidx.databinding.ViewDataBinding;

public final class PickupOptionsBinding extends PickupOptionsBaseBinding {

  /**
   * The slots run 1 to 23, so numBindings must be at least 24. With 23 ids and 16 view fields, at
   * least seven filled slots are held by no field.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.top,1);
    viewIdMap.put(R.id.back,2);
    viewIdMap.put(R.id.soloType,3);
    viewIdMap.put(R.id.pickupContainer,4);
    viewIdMap.put(R.id.choosePickup,5);
    viewIdMap.put(R.id.pickupEllipse,6);
    viewIdMap.put(R.id.pickupArrow,7);
    viewIdMap.put(R.id.storePickup,8);
    viewIdMap.put(R.id.descriptionPickup,9);
    viewIdMap.put(R.id.pickupContainerView,10);
    viewIdMap.put(R.id.elvetroContainer,11);
    viewIdMap.put(R.id.chooseElvetro,12);
    viewIdMap.put(R.id.elvetroEllipse,13);
    viewIdMap.put(R.id.elvetroArrow,14);
    viewIdMap.put(R.id.elvetro,15);
    viewIdMap.put(R.id.descriptionElvetro,16);
    viewIdMap.put(R.id.elvetroContainerView,17);
    viewIdMap.put(R.id.chooseDriveThruContainer,18);
    viewIdMap.put(R.id.chooseDriveThru,19);
    viewIdMap.put(R.id.driveThruEllipse,20);
    viewIdMap.put(R.id.driveThruArrow,21);
    viewIdMap.put(R.id.driveThru,22);
    viewIdMap.put(R.id.descriptionDriveThru,23);
  }

  /**
   * This is 0 when idle and 0x1 after invalidateAll.
   */
  public long dirtyFlags;

  public PickupOptionsBinding(DataBindingComponent component, View root,
      AppCompatImageButton backButton, ConstraintLayout pickupContainer, ConstraintLayout elvetroContainer,
      CardView pickupCard, ConstraintLayout driveThruContainer, AppCompatTextView chooseDriveThruText,
      CardView elvetroCard, View elvetroEllipseView, AppCompatTextView pickupTitle,
      AppCompatTextView pickupDescription, AppCompatTextView elvetroTitle, AppCompatTextView elvetroDescription,
      CardView driveThruCard, View driveThruEllipseView, AppCompatTextView driveThruTitle,
      AppCompatTextView driveThruDescription ) {
    // The arguments are forwarded in the base constructor's order. Many parameters share a type,
    // so the order is the only check.
    super(component, root, backButton, pickupContainer, elvetroContainer, pickupCard, driveThruContainer,
        chooseDriveThruText, elvetroCard, elvetroEllipseView, pickupTitle, pickupDescription, elvetroTitle,
        elvetroDescription, driveThruCard, driveThruEllipseView, driveThruTitle, driveThruDescription);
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
      // The bit is read under the same lock as the writes.
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // The rebind is requested after the lock is released, with the bit already set.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every slot, since nothing observable is bound.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts any variable; nothing is stored or applied.
    return true;
  }

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // Each view whose id is a key lands at that key's slot in the returned array.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    // This is public so the module mapper can call the inherited protected method.
    super.setRootTag(view);
  }
}
