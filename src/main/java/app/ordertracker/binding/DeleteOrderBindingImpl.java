/*
 * Concrete binding for the delete-order layout, with one dirty flag as its only state.
 * invalidateAll sets the flag and then requests a rebind, hasPendingBindings tests it, and
 * executeBindings clears it without evaluating anything, since the layout binds no expressions.
 * VIEW_IDS gives the lookup slot for each of five view ids.
 */
package app.ordertracker.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.ordertracker.R;
import androidx.databinding.ViewDataBinding;

public final class DeleteOrderBindingImpl extends DeleteOrderBinding {

    public long dirtyFlags;

    /**
     * Five entries, slots 1 to 5; the ellipse view gets slot 1 although DeleteOrderBinding keeps
     * no field for it.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ellipse, 1);
        VIEW_IDS.put(R.id.txtDeleteLabel, 2);
        VIEW_IDS.put(R.id.txtClearDescription, 3);
        VIEW_IDS.put(R.id.deleteButton, 4);
        VIEW_IDS.put(R.id.cancelButton, 5);
    }

    public DeleteOrderBindingImpl(DataBindingComponent component, View view,
                                  AppCompatButton deleteButton, AppCompatButton cancelButton,
                                  MaterialTextView txtDeleteLabel, MaterialTextView txtClearDescription) {
        super(component, view, deleteButton, cancelButton, txtDeleteLabel, txtClearDescription);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here because this single bit is the binding's whole
            // state.
            dirtyFlags = 1L;
        }
        // The flag is set before requestRebind, so the scheduled executeBindings, and any
        // hasPendingBindings call in between, sees work pending.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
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
