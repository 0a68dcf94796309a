package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenmefen.profile.R;

/**
 * The binding com.zenmefen.profile.DataBinderMapperImpl builds for item_user_addresses: its views are looked up
 * by id (sViewsWithIds gives each id its slot); the layout binds no variables.
 */
public final class FlingSettleJob extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.address, 6);
        sViewsWithIds.put(R.id.addressType, 5);
        sViewsWithIds.put(R.id.arrowRight, 3);
        sViewsWithIds.put(R.id.deleteItem, 8);
        sViewsWithIds.put(R.id.editItem, 9);
        sViewsWithIds.put(R.id.noteToRider, 7);
    }

    public final AppCompatTextView address;

    public final AppCompatTextView addressType;

    public final ImageView typeImage;

    public final ImageButton deleteItem;

    public final ImageButton editItem;

    public final AppCompatTextView noteToRider;

    /** 0 when nothing is pending, 1 after invalidateAll; guarded by this object's lock. */
    public long mDirtyFlags;

    public FlingSettleJob(DataBindingComponent bindingComponent, View root, AppCompatTextView address, AppCompatTextView addressType, ImageView typeImage, ImageButton deleteItem, ImageButton editItem, AppCompatTextView noteToRider) {
        super(bindingComponent, root, 0);
        this.address = address;
        this.addressType = addressType;
        this.typeImage = typeImage;
        this.deleteItem = deleteItem;
        this.editItem = editItem;
        this.noteToRider = noteToRider;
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
