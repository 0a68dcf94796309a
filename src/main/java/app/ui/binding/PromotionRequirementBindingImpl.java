/*
 * Binds a PromotionRequirement's label into the row's text view. bindRequirement stores the value,
 * sets a dirty bit and requests a rebind, and executeBindings reads the label on the next pass.
 * The two icons are only located through sViewsWithIds and are not bound here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.home.R;
import com.zenmefen.model.PromotionRequirement;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class PromotionRequirementBindingImpl extends PromotionRequirementBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 and 3 go to the two icons by view id; the label is not listed here.
        sViewsWithIds.put(R.id.iv_rule, 2);
        sViewsWithIds.put(R.id.iv_is_met, 3);
    }

    /**
     * Bits: 0x1 requirement set, 0x2 full invalidation; the flags start at 0.
     */
    public long mDirtyFlags;

    /** The rule's label (labelText) under the name the module mapper gives it. */
    public final TextView ruleText;

    public PromotionRequirementBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView ruleIcon, AppCompatImageView metIcon, TextView labelText) {
        super(bindingComponent, root, ruleIcon, metIcon, labelText);
        this.ruleText = labelText;
    }

    @Override
    public final void bindRequirement(PromotionRequirement requirement) {
        this.requirement = requirement;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 11 is the same id that setVariable accepts for the requirement.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromotionRequirement requirement = this.requirement;
        String label_PromotionRequirementGetLabel = null;

        // 0x3 covers both causes, so either bindRequirement or invalidateAll refreshes the label;
        // for example, a fresh invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null requirement leaves the label null, and that null is still passed to setText.
            if (requirement != null) {

                label_PromotionRequirementGetLabel = requirement.getLabel();
            }
            TextViewBindingAdapter.setText(this.labelText, label_PromotionRequirementGetLabel);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of or-ing drops a pending 0x1, which loses nothing, because 0x2
            // alone already triggers the label rebind.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            bindRequirement((PromotionRequirement) variable);
        }
        else {
            // Any other id returns false, so the caller knows it was not handled.
            variableSet = false;
        }
            return variableSet;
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
