/*
 * Concrete binding for the cancel-order layout, whose whole state is one dirty flag. invalidateAll
 * sets the flag and asks the runtime to rebind, hasPendingBindings reports it, and executeBindings
 * only clears it, because the layout has no variables or expressions to apply. The static VIEW_IDS
 * table tells the runtime's view lookup which array slot each view id fills.
 */
package app.ordertracker.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.ordertracker.R;
import androidx.databinding.ViewDataBinding;

public final class CancelOrderBindingImpl extends CancelOrderBinding {

    /**
     * Zero when nothing is pending; invalidateAll writes 1 and executeBindings writes 0 back,
     * always under the instance lock.
     */
    public long dirtyFlags;

    /**
     * Maps each view resource id to its index in the array built by mapBindings; here the indices
     * run 1 to 3.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.cancelOrder, 1);
        VIEW_IDS.put(R.id.cancelOrderLabel, 2);
        VIEW_IDS.put(R.id.timerCancel, 3);
    }

    public CancelOrderBindingImpl(DataBindingComponent component, View view,
                                  ConstraintLayout cancelOrder, AppCompatTextView cancelOrderLabel,
                                  AppCompatTextView timerCancel) {
        super(component, view, cancelOrder, cancelOrderLabel, timerCancel);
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields, a field change can never mark this binding dirty.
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
