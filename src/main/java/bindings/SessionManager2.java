package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zenmefen.common.component.EmptyStateView;
import com.zenmefen.profile.R;

/**
 * The binding com.zenmefen.profile.DataBinderMapperImpl builds for fragment_user_addresses: its views are looked up
 * by id (sViewsWithIds gives each id its slot); the layout binds no variables.
 */
public final class SessionManager2 extends AddressUserBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.addresses, 5);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.continueButton, 7);
        sViewsWithIds.put(R.id.emptyState, 4);
        sViewsWithIds.put(R.id.title, 3);
    }

    /** 0 when nothing is pending, 1 after invalidateAll; guarded by this object's lock. */
    public long mDirtyFlags;

    public SessionManager2(DataBindingComponent bindingComponent, View root, RecyclerView addressesList, AppCompatImageButton backButton, AppCompatButton addNewAddressButton, EmptyStateView emptyState, ConstraintLayout rootLayout, AppCompatTextView title) {
        super(bindingComponent, root, addressesList, backButton, addNewAddressButton, emptyState, rootLayout, title);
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
