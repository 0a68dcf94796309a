/*
 * Concrete binding for the code-entry layout; it has no bound expressions, so its dirty flag only
 * records a requested rebind, and executeBindings clears it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.zenmefen.utils.widgets.otp.OTPTextView;
import androidx.databinding.ViewDataBinding;

public final class OtpScreenBindingImpl extends OtpBindingBase {

    /**
     * Maps one layout view id to slot 1 of the bindings array; it is filled once at class load.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long mDirtyFlags;

    static {
        viewIdMap.put(2131363917, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does; afterwards hasPendingBindings returns false.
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
            // Any non-zero value makes hasPendingBindings true until the next pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Nothing is observed, so field changes never ask for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as handled, and no value is kept.
        return true;
    }

    public OtpScreenBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout container, OTPTextView otpInput) {
        super(bindingComponent, root, container, otpInput);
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
