package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding com.zenmefen.profile.DataBinderMapperImpl builds for dialog_delete_account_new: the
 * mapper gives it no views (the account deletion dialog reads its views through ui.binding.DialogBindingBase).
 */
public final class ConfirmUpdateListener extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /** 0 when nothing is pending, 1 after invalidateAll; guarded by this object's lock. */
    public long mDirtyFlags;

    public ConfirmUpdateListener(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** The runtime's view lookup, open to the module mapper that builds this binding. */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Ties this binding to its root view; called by the module mapper. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
