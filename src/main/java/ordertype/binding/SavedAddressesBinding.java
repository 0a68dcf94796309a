/*
 * Concrete binding for the saved-addresses screen. Six views go up to SavedAddressesBaseBinding,
 * and a six-entry id table serves the module mapper. A single dirty bit under the instance lock
 * tracks whether invalidateAll has requested a rebind that executeBindings has not yet cleared.
 */
package ordertype.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zenmefen.ordertype.R;
import androidx.databinding.ViewDataBinding;

public final class SavedAddressesBinding extends SavedAddressesBaseBinding {

  /**
   * The slots run 1 to 6, so numBindings must be at least 7.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.userCurrentLocation,1);
    viewIdMap.put(R.id.useCurrentLocationLabel,2);
    viewIdMap.put(R.id.savedAddressesLabel,3);
    viewIdMap.put(R.id.emptyState,4);
    viewIdMap.put(R.id.emptyStateLabel,5);
    viewIdMap.put(R.id.addressList,6);
  }

  /**
   * Only 0 or 0x1 is ever stored here.
   */
  public long dirtyFlags;

  public SavedAddressesBinding(DataBindingComponent component, View root,
      RecyclerView addressList, LinearLayout useCurrentLocationLayout, AppCompatTextView useCurrentLocationLabel,
      AppCompatTextView savedAddressesLabel, TextView emptyStateLabel, MaterialCardView emptyStateCard
       ) {
    super(component, root, addressList, useCurrentLocationLayout, useCurrentLocationLabel, savedAddressesLabel,
        emptyStateLabel, emptyStateCard);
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
      // The read is locked, so a bit set on another thread is seen.
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // The bit is set before requestRebind, so the scheduled pass sees pending work.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every slot, since nothing observable is bound.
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
    // The returned array is indexed by the table's slot values.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    // This is public so the module mapper can call the inherited protected method.
    super.setRootTag(view);
  }
}
