/*
 * Concrete binding for the delivery row. A static table gives each view id a slot number for the
 * runtime's view lookup, and one dirty word records whether a rebind is pending. invalidateAll
 * sets the word and asks for a rebind, executeBindings clears it, and hasPendingBindings reports
 * it. There are no variables or observed fields, so nothing else changes the word between those
 * calls.
 */
package ordertype.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.ordertype.R;
import androidx.databinding.ViewDataBinding;

public final class DeliveryLayoutImpl extends DeliveryLayoutBase {

    /**
     * Keys are resource ids and values are slot indexes 1 to 5. Each id must be unique in the
     * table, and a later put for the same id would replace the earlier slot.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * In this class the word is read and written only inside synchronized (this), so the rebind
     * pass and callers on other threads see the same value.
     */
    public long dirtyBits;

    static {
        viewIds.put(R.id.deliveryMain, 1);
        viewIds.put(R.id.selectedIdentifier, 2);
        viewIds.put(R.id.editDelivery, 3);
        viewIds.put(R.id.addressType, 4);
        viewIds.put(R.id.address, 5);
    }

    public DeliveryLayoutImpl(DataBindingComponent component,
                              View root,
                              AppCompatTextView addressTypeText,
                              AppCompatTextView addressText,
                              ConstraintLayout deliveryMain,
                              ImageView editDeliveryIcon) {
        super(component,
                root,
                addressTypeText,
                addressText,
                deliveryMain,
                editDeliveryIcon);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The row has no expressions to evaluate, so clearing is the whole binding step. After
            // it, hasPendingBindings returns false until the next invalidateAll.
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
        // Runs after the lock is released, so the word already reads 1 when the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, even though nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so this reports that no rebind is needed.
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
