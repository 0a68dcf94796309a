/*
 * Adds the binding lifecycle to the layout whose four views PaymentMethodBinding holds. The static
 * table gives mapBindings a slot for each of six view ids, and the constructor forwards the views
 * once they are resolved. A single dirty flag is the only state. The checkout binding calls
 * invalidateAll, hasPendingBindings and executeBindings on this child, so those three methods
 * decide whether it counts as pending during the parent's rebind.
 */
package app.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.ViewDataBinding;

public final class PaymentMethodBindingImpl extends PaymentMethodBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 follow slot 0, which is left to the root view. A new id takes 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenmefen.checkout.R.id.loyalty_points_payment_container, 1);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_payment_method, 2);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.imageView3, 3);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_edit_payment_method, 4);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.iv_selected_payment, 5);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_selected_payment, 6);
    }

    public PaymentMethodBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView cardIcon,
            MaterialTextView cardTitle, MaterialTextView cardType, AppCompatTextView selectedCardNumber) {
        super(bindingComponent, root, cardIcon, cardTitle, cardType, selectedCardNumber);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There are no expressions, so nothing is written to views. When the parent's
                // executeBindingsOn runs this method, it simply ends the child's pending state.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag. The parent's invalidateAll cascade sets it as well as any direct
                // call.
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the flag is set, so the scheduled pass finds pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This result feeds the parent's hasPendingBindings, so one invalidated child keeps
            // the whole checkout binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always declines and never schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {

        return true;
    }

    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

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
