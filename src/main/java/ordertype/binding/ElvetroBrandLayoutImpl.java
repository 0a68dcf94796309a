package ordertype.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.ordertype.R;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps one dirty bit, 1. It is set by invalidateAll and cleared by executeBindings, and nothing
 * else changes it.
 */
public final class ElvetroBrandLayoutImpl extends ElvetroBrandLayoutBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyBits;

    static {
        // Slots are per layout: selectedIdentifier is slot 2 here, but 4 in the elvetro item map
        // and 5 in the other brand map.
        viewIds.put(R.id.chooseElvetro, 1);
        viewIds.put(R.id.selectedIdentifier, 2);
        viewIds.put(R.id.brandName, 3);
    }

    public ElvetroBrandLayoutImpl(View root, ImageView selectedIdentifier, AppCompatTextView brandName, ConstraintLayout chooseElvetro, DataBindingComponent component) {
        // Passes the arguments through in the base's order, with the component last.
        super(root, selectedIdentifier, brandName,chooseElvetro,component);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyBits = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyBits = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
