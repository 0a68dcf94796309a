/*
 * Concrete dialog binding with no bound expressions: the dirty flag only records that a rebind was
 * requested, and executeBindings just clears it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.ViewDataBinding;

public final class DialogBindingImpl extends DialogBindingBase {

    /**
     * Static map from layout view ids to slots in the bindings array that mapBindings fills; it is
     * filled once when the class loads.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long mDirtyFlags;

    static {
        viewIdMap.put(2131362798, 1);
        viewIdMap.put(2131364931, 2);
        viewIdMap.put(2131364929, 3);
        viewIdMap.put(2131362623, 4);
        viewIdMap.put(2131362193, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flag that hasPendingBindings reads.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A non-zero flag makes hasPendingBindings report true until the next executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No fields are observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any variable id and stores nothing; returning true tells the caller the variable
        // was handled.
        return true;
    }

    public DialogBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatButton positiveButton, AppCompatButton negativeButton, MaterialTextView titleText, MaterialTextView messageText) {
        super(bindingComponent, root, positiveButton, negativeButton, titleText, messageText);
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
