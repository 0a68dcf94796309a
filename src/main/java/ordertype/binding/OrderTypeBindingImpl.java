/*
 * Concrete binding for a layout that embeds one included layout, whose binding is observed as
 * local field 0. Its dirty flags keep bit 0 for a change reported by that include and bit 1 for a
 * full invalidation, so any nonzero value means work is pending. onFieldChange turns the include's
 * whole-binding change into bit 0, and executeBindings clears both bits before running the
 * include. Static tables give the runtime's view lookup a slot for each view id and for the
 * include.
 */
package ordertype.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.zenmefen.ordertype.R;
import androidx.databinding.ViewDataBinding;

/**
 * Host binding with one included layout, elvetroLayout. It forwards invalidation, pending checks,
 * lifecycle owner and execution to it.
 */
public final class OrderTypeBindingImpl extends OrderTypeBinding {
    /**
     * Sized for 32 binding slots, 0 to 31, matching the highest slot, 31, in the id table below.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Ids take slots 4 to 31, one each; slots 1 and 3 are set by the include table, and no id here
     * maps to slot 0 or 2.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by this binding's monitor: bit 0 (value 1) records a change in the include and bit 1
     * (value 2) a full invalidation.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new IncludedLayouts(32);
        // The view in slot 1 contains one include of layout elvetro_order_type, and that include's
        // binding takes slot 3.
        sIncludes.setIncludes(1,
                new String[]{"elvetro_order_type"},
                new int[]{3},
                new int[]{R.layout.elvetro_order_type});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_container, 4);
        sViewsWithIds.put(R.id.order_type_container, 5);
        sViewsWithIds.put(R.id.ordertypemain, 6);
        sViewsWithIds.put(R.id.non_elvetro_layout, 7);
        sViewsWithIds.put(R.id.order_type_label, 8);
        sViewsWithIds.put(R.id.order_type_location, 9);
        sViewsWithIds.put(R.id.order_type_note_container, 10);
        sViewsWithIds.put(R.id.order_type_note_label, 11);
        sViewsWithIds.put(R.id.order_type_note, 12);
        sViewsWithIds.put(R.id.elvetro_container, 13);
        sViewsWithIds.put(R.id.elvetro_label, 14);
        sViewsWithIds.put(R.id.elvetro_cancel, 15);
        sViewsWithIds.put(R.id.elvetro_proceed, 16);
        sViewsWithIds.put(R.id.delivery_container, 17);
        sViewsWithIds.put(R.id.guideline, 18);
        sViewsWithIds.put(R.id.empty_addresses, 19);
        sViewsWithIds.put(R.id.empty_addresses_title, 20);
        sViewsWithIds.put(R.id.empty_addresses_subtitle, 21);
        sViewsWithIds.put(R.id.empty_addresses_message, 22);
        sViewsWithIds.put(R.id.empty_add, 23);
        sViewsWithIds.put(R.id.addresses_shimmer, 24);
        sViewsWithIds.put(R.id.nested_scroll_view, 25);
        sViewsWithIds.put(R.id.add, 26);
        sViewsWithIds.put(R.id.bookmarked_addresses_label, 27);
        sViewsWithIds.put(R.id.bookmarked_addresses_recycler_view, 28);
        sViewsWithIds.put(R.id.other_addresses_label, 29);
        sViewsWithIds.put(R.id.other_addresses_recycler_view, 30);
        sViewsWithIds.put(R.id.location, 31);
    }

    /** The include and id tables under the names the module mapper reads. */
    public static final IncludedLayouts includes = sIncludes;
    public static final SparseIntArray viewsWithIds = sViewsWithIds;

    /** The card holding the elvetro include (binding_1) and that include, as the mapper names them. */
    public final MaterialCardView carCard;
    public final CarBaseBinding carLayout;

    public OrderTypeBindingImpl(final DataBindingComponent _bindingComponent, final View _root,
                                final MaterialCardView elvetroContainer, final CarBaseBinding elvetroLayout) {
        super(_bindingComponent, _root, elvetroContainer, elvetroLayout);
        // Both aliases point at the objects held by the inherited elvetroContainer and
        // elvetroLayout fields, so either name reaches the same card and binding.
        this.carCard = elvetroContainer;
        this.carLayout = elvetroLayout;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so an earlier bit 0 is dropped; 2 on its own makes
            // hasPendingBindings return true.
            mDirtyFlags = 2;
        }
        // The include is invalidated before the host's rebind is requested, so both are dirty when
        // the next pass reaches executeBindingsOn.
        elvetroLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the host flags are 0; a dirty include still makes the host report
        // pending work.
        if (elvetroLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // No variables are declared, so every variable id is accepted and true returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The superclass records the owner for this binding, and the next line gives the include
        // the same owner, so both bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        elvetroLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object,
                                       final int fieldId) {
        // Local field 0 is the included binding, so object is cast to CarBaseBinding; any other
        // local field id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeElvetroLayout((CarBaseBinding) object, fieldId);
        }
        return false;
    }

    // Field id 0 means the whole included binding changed.
    private boolean onChangeElvetroLayout(final CarBaseBinding ViewBinding, final int fieldId) {
        // Worked example: with flags at 0, field id 0 sets them to 1; after invalidateAll they
        // were 2 and become 3. Any other field id leaves the flags as they are and returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Both bits are cleared under the lock before the include runs; the host has no
            // expressions of its own to evaluate.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of the host's pass.
        executeBindingsOn(elvetroLayout);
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
