/*
 * Adds the binding lifecycle to the layout whose views the abstract parent holds. The static table
 * tells the runtime's mapBindings which slot of the bindings array each view id fills, and the
 * constructor forwards the views once they are resolved. The layout has no variables, expressions
 * or observed fields, so mDirtyFlags is the only state. invalidateAll sets it and schedules a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.databinding.ViewDataBinding;

public final class AlrajhiBindingImpl extends AlrajhiBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 11 with no gaps, because slot 0 is left to the root view. A new id
        // needs the next free number, 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenmefen.checkout.R.id.shimmer_alrhaji, 1);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.cl_alrhaji_layout, 2);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.disabled_message_alrhaji, 3);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.info_blue, 4);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.alrhaji_disabled_message, 5);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.cl_alrhaji, 6);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.fm_alrhaji_logo, 7);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.iv_alrajhi, 8);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_alrhaji_label, 9);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_alrhaji_description, 10);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.switch_alrahji, 11);
    }

    public AlrajhiBindingImpl(DataBindingComponent bindingComponent, View root, TextView alrhajiDisabledMessage,
            ConstraintLayout clAlrhaji, CardView fmAlrhajiLogo, ShimmerFrameLayout shimmerAlrhaji,
            SwitchCompat alrahjiSwitch, TextView tvAlrhajiDescription, TextView tvAlrhajiLabel) {
        super(bindingComponent, root, alrhajiDisabledMessage, clAlrhaji, fmAlrhajiLogo, shimmerAlrhaji,
                alrahjiSwitch, tvAlrhajiDescription, tvAlrhajiLabel);
    }

    @Override
    public void executeBindings() {
        // Every read and write of mDirtyFlags goes through this same monitor, so an update made on
        // one thread is seen by the UI thread that rebinds.
        synchronized(this) {
                // Clearing the flag is the whole rebind here, because there are no expressions to
                // push into views. Afterwards hasPendingBindings returns false.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the lone flag and marks everything stale. It keeps hasPendingBindings
                // true until the scheduled rebind runs executeBindings.
                mDirtyFlags = 0x1L;
        }
        // The flag is set before requestRebind so that the pass it schedules finds pending work
        // instead of returning early.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true only between an invalidateAll and the next executeBindings. With
            // no child bindings, there is nothing else to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No localFieldId is handled, so every reported change is declined and no rebind follows
        // from it.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {

        return true;
    }

    /**
     * Only the methods of this class write it, and every write happens under synchronized(this).
     */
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
