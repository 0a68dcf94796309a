/*
 * Binds a layout with one tagged image view, found through slot 1, and keeps only a dirty flag for
 * the data-binding runtime. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and nothing is written to the image.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.history.R;
import androidx.databinding.ViewDataBinding;

public final class ItemImageBinding extends ItemImageBindingBase {

    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // One id in slot 1, so a lookup array needs at least two slots.
        viewsWithIds.put(R.id.itemImage, 1);
    }

    public ItemImageBinding(DataBindingComponent bindingComponent, View root, ImageView itemImage) {
        // Leaves the flag at its default of 0, so no rebind is pending until invalidateAll is
        // called.
        super(bindingComponent, root, itemImage);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, null included, and stores none of them.
        boolean variableSet = true;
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
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // A numBindings below 2 leaves no slot for itemImage.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
