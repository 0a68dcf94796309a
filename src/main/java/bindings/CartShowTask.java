package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.profile.R;

/**
 * The binding com.zenmefen.profile.DataBinderMapperImpl builds for dialog_logout_account: its views are looked up
 * by id (sViewsWithIds gives each id its slot); the layout binds no variables.
 */
public final class CartShowTask extends LogoutBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cancelButton, 5);
        sViewsWithIds.put(R.id.continueButton, 4);
        sViewsWithIds.put(R.id.txtClearDescription, 3);
        sViewsWithIds.put(R.id.txtDeleteLabel, 2);
    }

    /** 0 when nothing is pending, 1 after invalidateAll; guarded by this object's lock. */
    public long mDirtyFlags;

    public CartShowTask(DataBindingComponent bindingComponent, View root, AppCompatButton cancelBtn, AppCompatButton confirmBtn, MaterialTextView message, MaterialTextView title) {
        super(bindingComponent, root, cancelBtn, confirmBtn, message, title);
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
