/*
 * Concrete binding for the item layout, with no variables and no observed fields, so one dirty
 * flag is all its state. invalidateAll sets the flag and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without changing any view. The static table gives the
 * runtime's view lookup a slot for each of the four view ids.
 */
package ordertype.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.zenmefen.ordertype.R;
import androidx.databinding.ViewDataBinding;

public final class OrderTypeItemBindingImpl extends OrderTypeItemBinding {

    /**
     * Maps view resource ids to slots in the array mapBindings fills; each of the four ids has its
     * own slot.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Guarded by this binding's monitor; 1 marks a pending rebind and 0 none.
     */
    public long mDirtyFlags;

    static {
        // chooseElvetro through brandName take slots 1 to 4, in the same order as the constructor
        // parameters. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chooseElvetro, 1);
        sViewsWithIds.put(R.id.elvetroColor, 2);
        sViewsWithIds.put(R.id.selectedIdentifier, 3);
        sViewsWithIds.put(R.id.brandName, 4);
    }

    public OrderTypeItemBindingImpl(final DataBindingComponent _bindingComponent, final View _root,
                                    final AppCompatTextView chooseElvetro, final ConstraintLayout elvetroColor,
                                    final MaterialCardView selectedIdentifier, final ImageView brandName) {
        super(_bindingComponent, _root, chooseElvetro, elvetroColor, selectedIdentifier, brandName);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit, since no fields are observed.
            mDirtyFlags = 1;
        }
        // Requested outside the lock; hasPendingBindings returns true until the next
        // executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // No variables exist, so setVariable returns true for any id and discards the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object,
                                       final int fieldId) {
        // No fields are registered, so any change report returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass only clears the flag; no view is updated.
            mDirtyFlags = 0;
        }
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
