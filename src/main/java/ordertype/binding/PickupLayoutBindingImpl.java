/*
 * Concrete binding for the one-view pickup layout, with no variables and no observed fields, so a
 * dirty flag is its only state. invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it and executeBindings clears it; a host binding that includes this one calls these
 * through its own methods.
 */
package ordertype.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.ordertype.R;
import androidx.databinding.ViewDataBinding;

public final class PickupLayoutBindingImpl extends PickupLayoutBinding {
    /**
     * One id, location, takes slot 1.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Guarded by this binding's monitor; 1 means pending, 0 means bound.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.location, 1);
    }

    public PickupLayoutBindingImpl(final DataBindingComponent _bindingComponent, final View _root,
                                   final ConstraintLayout location) {
        super(_bindingComponent, _root, location);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit this binding uses.
            mDirtyFlags = 1;
        }
        // The lock is released first; the flag stays 1 until executeBindings runs, which a host
        // can trigger through executeBindingsOn.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // No variables are declared, so any id gets true and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object,
                                       final int fieldId) {
        // No fields are observed, so any change report returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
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
