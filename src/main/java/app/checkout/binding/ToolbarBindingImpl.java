/*
 * Adds the binding lifecycle to the toolbar layout that the checkout and payment-method bindings
 * both include. The table gives slots 1 and 2 to two view ids, and the constructor forwards the
 * three views once they are resolved. Its single dirty flag is set by invalidateAll, which each
 * parent calls from its own invalidateAll, and cleared by executeBindings when a parent's rebind
 * reaches it.
 */
package app.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ToolbarBindingImpl extends ToolbarBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 follow slot 0, which is left to the root view. A new id takes 3.
        sViewsWithIds.put(com.zenmefen.checkout.R.id.btn_back, 1);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.title, 2);
    }

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, ImageView btnBack, TextView title,
            Toolbar toolbar) {
        super(bindingComponent, root, btnBack, title, toolbar);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag, which a parent's invalidateAll cascade sets along with any direct
                // call.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This result is consulted by both parents' hasPendingBindings, so a dirty toolbar
            // keeps its parent pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so this always returns false. Toolbar changes are tracked by
        // each parent under its own local field 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {

        return true;
    }

    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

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
