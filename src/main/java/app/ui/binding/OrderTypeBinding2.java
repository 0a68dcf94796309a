/*
 * Binding for an order-type layout with no variables: the caller passes in every view and the
 * parent takes them, while this class only tracks a dirty flag. invalidateAll marks the binding
 * dirty and asks for a rebind. executeBindings clears the flag without touching any view, and
 * hasPendingBindings reports whether that clear has happened yet. The static id map gives each of
 * the eleven layout view ids a slot from 1 to 11 for the runtime's view lookup.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.zenmefen.home.R;
import androidx.databinding.ViewDataBinding;

public final class OrderTypeBinding2 extends OrderTypeBinding {

    /**
     * Keys are view resource ids and values are the slot each view takes in the array that
     * mapBindings returns; slots 1 to 11 are used.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Zero means nothing is pending; invalidateAll sets bit 0x1 and executeBindings resets it to
     * zero.
     */
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_how_will_you_label, 1);
        viewIdMap.put(R.id.layout_type_list, 2);
        viewIdMap.put(R.id.delivery_container, 3);
        viewIdMap.put(R.id.delivery_type, 4);
        viewIdMap.put(R.id.delivery_label, 5);
        viewIdMap.put(R.id.pickup_container, 6);
        viewIdMap.put(R.id.pickup_type, 7);
        viewIdMap.put(R.id.pickup_label, 8);
        viewIdMap.put(R.id.dinein_container, 9);
        viewIdMap.put(R.id.dine_type, 10);
        viewIdMap.put(R.id.dinein_label, 11);
    }

    /** viewIdMap under the name the module mapper reads. */
    public static final SparseIntArray sViewsWithIds = viewIdMap;

    public OrderTypeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                             ConstraintLayout container, TextView textView, ConstraintLayout constraintLayout,
                             ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, TextView textView1,
                             LinearLayout linearLayout, ConstraintLayout constraintLayout3, TextView textView2,
                             ConstraintLayout constraintLayout4, TextView textView3) {
        super(bindingComponent, root, container, textView, constraintLayout, constraintLayout1, constraintLayout2,
                textView1, linearLayout, constraintLayout3, textView2, constraintLayout4, textView3);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted and its value is dropped, because this layout
        // binds none.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running the bindings only clears the
            // pending state.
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
            // Set before requestRebind so that the scheduled pass, and hasPendingBindings in the
            // meantime, see work pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never marks this binding dirty.
        return false;
    }

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // Passes the arguments straight to ViewDataBinding.mapBindings; the result array is indexed by
    // the values in viewIdMap.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
