/*
 * Binds a placeholder row whose one tagged view, mainItemLayout, sits in slot 1, and keeps a
 * single dirty flag for the runtime. Unlike the other row bindings, it takes its observed-field
 * count from the caller. As a PlaceholderBindingBase, it is the kind of child a parent such as
 * OrderHistoryBinding drives through invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenmefen.history.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PlaceholderItemBinding extends PlaceholderBindingBase {

    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mainItemLayout, 1);
    }

    public PlaceholderItemBinding(Object bindingComponent, View root, int localFieldCount) {
        // The observed-field count goes to the runtime exactly as the caller gives it, instead of
        // a fixed 0.
        super(bindingComponent, root, localFieldCount);}

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; only 1 or 0 is ever stored.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // False after construction, because the flag starts at 0, until invalidateAll runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts any id and value, null included, and stores nothing.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; mainItemLayout is not touched.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // numBindings must be at least 2 so slot 1 exists for mainItemLayout.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
