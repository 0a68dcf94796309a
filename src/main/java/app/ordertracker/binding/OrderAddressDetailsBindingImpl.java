/*
 * Concrete binding for the order address-details layout; it subclasses ContainedOrderBinding and
 * hands that class eleven views in the same order as their slots in VIEW_IDS. Its only state is
 * one dirty flag: invalidateAll sets it to 1 and requests a rebind, hasPendingBindings reports it,
 * and executeBindings clears it. OrderDetailsBindingImpl holds a ContainedOrderBinding as
 * addressDetails, watches it as local field 5 and calls its executeBindings, hasPendingBindings,
 * invalidateAll and setLifecycleOwner when running its own.
 */
package app.ordertracker.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.ordertracker.R;
import androidx.databinding.ViewDataBinding;

public final class OrderAddressDetailsBindingImpl extends ContainedOrderBinding {

    public long dirtyFlags;

    /**
     * Slots 1 to 11 follow the constructor's parameter order from deliveryDetailsLabel to
     * getDirection; centerOrderDetails at slot 5 is a plain View, the rest are text views.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.deliveryDetailsLabel, 1);
        VIEW_IDS.put(R.id.orderNumberLabel, 2);
        VIEW_IDS.put(R.id.orderNumber, 3);
        VIEW_IDS.put(R.id.tellLabel, 4);
        VIEW_IDS.put(R.id.centerOrderDetails, 5);
        VIEW_IDS.put(R.id.deliveryAddressLabel, 6);
        VIEW_IDS.put(R.id.addressType, 7);
        VIEW_IDS.put(R.id.addressKm, 8);
        VIEW_IDS.put(R.id.addressName, 9);
        VIEW_IDS.put(R.id.addressTime, 10);
        VIEW_IDS.put(R.id.getDirection, 11);
    }

    public OrderAddressDetailsBindingImpl(DataBindingComponent component, View view,
                                          AppCompatTextView deliveryDetailsLabel,
                                          AppCompatTextView orderNumberLabel,
                                          AppCompatTextView orderNumber,
                                          AppCompatTextView tellLabel, View centerOrderDetails,
                                          AppCompatTextView deliveryAddressLabel,
                                          AppCompatTextView addressType,
                                          AppCompatTextView addressKm, AppCompatTextView addressName,
                                          AppCompatTextView addressTime,
                                          AppCompatTextView getDirection) {
        // Passes all eleven views, in order, to ContainedOrderBinding's constructor.
        super(component, view, deliveryDetailsLabel, orderNumberLabel, orderNumber,
                tellLabel, centerOrderDetails, deliveryAddressLabel, addressType,
                addressKm, addressName, addressTime, getDirection);
    }

    @Override
    public final void executeBindings() {
        // Cleared under the lock; with no expressions bound, resetting the flag is all a rebind
        // does here.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from an invalidateAll call until the next executeBindings.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The flag is written before the rebind request so the scheduled pass finds it set.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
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
