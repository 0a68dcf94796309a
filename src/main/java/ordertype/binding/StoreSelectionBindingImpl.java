/*
 * Concrete binding for the store locator layout, which embeds the pickup layout as observed local
 * field 0. Dirty flags use bit 0 for a change reported by the include and bit 1 for a full
 * invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings act on
 * this binding and then on the include, while onFieldChange turns the include's whole-binding
 * change into bit 0. Static tables give the runtime's view lookup a slot for each view id and for
 * the include.
 */
package ordertype.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmefen.ordertype.R;
import androidx.databinding.ViewDataBinding;

public final class StoreSelectionBindingImpl extends StoreSelectionBinding {
  /**
   * Sized for 14 binding slots, 0 to 13, matching the highest slot, 13, in the id table.
   */
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Guarded by this binding's monitor: bit 0 (value 1) records an include change and bit 1 (value
   * 2) a full invalidation.
   */
  public long mDirtyFlags;

  static {
    sIncludes = new IncludedLayouts(14);
    // The view in slot 1 contains one include of pickup_layout, whose binding takes slot 2.
    sIncludes.setIncludes(1, new String[] {"pickup_layout"}, new int[] {2}, new int[] {R.layout.pickup_layout});
    // Eleven ids take slots 3 to 13, one each; slots 1 and 2 come from the include table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topBar, 3);
    sViewsWithIds.put(R.id.back, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.sliding_panel, 6);
    sViewsWithIds.put(R.id.map_container, 7);
    sViewsWithIds.put(R.id.stores_container, 8);
    sViewsWithIds.put(R.id.drag, 9);
    sViewsWithIds.put(R.id.stores_recycler_view, 10);
    sViewsWithIds.put(R.id.branchCloseLayout, 11);
    sViewsWithIds.put(R.id.info, 12);
    sViewsWithIds.put(R.id.branch_closed_label, 13);
  }

  /** The include and id tables under the names the module mapper reads. */
  public static final IncludedLayouts includes = sIncludes;
  public static final SparseIntArray viewsWithIds = sViewsWithIds;

  /**
   * The views the mapper clears and registers, under its names: the root (passed as topBarLayout),
   * the frame tagged binding_1 that holds the pickup include (passed as mapContainer) and that
   * include.
   */
  public final ConstraintLayout rootLayout;
  public final FrameLayout pickupFrame;
  public final PickupLayoutBinding pickupLayout;

  public StoreSelectionBindingImpl(final DataBindingComponent _bindingComponent, final View _root,
      final AppCompatImageButton backButton, final ConstraintLayout topBarLayout,
      final ConstraintLayout slidingPanel, final FrameLayout mapContainer,
      final PickupLayoutBinding includedPickup, final RecyclerView storesRecyclerView,
      final AppCompatTextView title) {
    super(_bindingComponent, _root, backButton, topBarLayout, slidingPanel, mapContainer, includedPickup,
        storesRecyclerView, title);
    // Each alias holds a reference to the same object as its inherited field, so either name
    // reaches the same view or binding.
    this.rootLayout = topBarLayout;
    this.pickupFrame = mapContainer;
    this.pickupLayout = includedPickup;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigned, not ORed, so a pending bit 0 is replaced; 2 alone keeps hasPendingBindings
        // true.
        mDirtyFlags = 2;
    }
    // The include is marked dirty before the host's rebind is requested, so the next pass finds
    // both pending.
    includedPickup.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    // Reached only with host flags at 0; a dirty include alone still counts as pending work for
    // the host.
    if (includedPickup.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
      // No variables are declared, so every id is accepted and true returned.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the include the owner just recorded for the host.
    includedPickup.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // Local field 0 is the included pickup binding, so object is cast to PickupLayoutBinding; any
    // other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedPickup((PickupLayoutBinding) object, fieldId);
    }
    return false;
  }

  // Field id 0 means the whole included binding changed.
  private boolean onChangeIncludedPickup(final PickupLayoutBinding ViewBinding,
      final int fieldId) {
    // Worked example: flags at 0 become 1 for field id 0; after invalidateAll they were 2 and
    // become 3. Other field ids leave flags unchanged and return false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Both bits are cleared before the include runs; the host binds no expressions of its own.
      mDirtyFlags = 0;
    }
    // Runs the included pickup binding's pending bindings within this pass.
    executeBindingsOn(includedPickup);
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

  /** Registers the included binding with this one; called by the module mapper. */
  @Override
  public void setContainedBinding(ViewDataBinding included) {
    super.setContainedBinding(included);
  }
}
