/*
 * Runs the binding lifecycle for this layout and keeps its one child, the toolbar binding, in step
 * with it. The static tables tell mapBindings that a toolbar include sits inside the root view and
 * where each id-bearing view goes. mDirtyFlags holds a toolbar bit and an invalidate-all bit.
 * onFieldChange sets the toolbar bit, invalidateAll sets the all bit and cascades to the toolbar,
 * hasPendingBindings checks the flags and then the toolbar, and executeBindings clears the flags
 * before running the toolbar's pending bindings.
 */
package app.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmefen.common.component.EmptyStateView;

public final class PaymentMethodsBindingImpl extends PaymentMethodsBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 11 covers slots 0 to 10. setIncludes(0, ...) says that the root view in slot 0 contains
        // a toolbar_layout include whose binding is stored in slot 1, which is why the id slots
        // start at 2.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {com.zenmefen.checkout.R.layout.toolbar_layout});
        // Nine ids take slots 2 to 10. A new view needs slot 11 and the IncludedLayouts size
        // raised to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenmefen.checkout.R.id.border, 2);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.emptyState, 3);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.payment_container, 4);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.choose_method_label, 5);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.rv_cards, 6);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.notesDivider, 7);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.payment_type_container, 8);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.cashOnDeliveryContainer, 9);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.confirmButton, 10);
    }

    public PaymentMethodsBindingImpl(DataBindingComponent bindingComponent, View root, View border,
            LinearLayout cardsContainer, AppCompatTextView chooseMethodLabel, AppCompatButton confirmButton,
            EmptyStateView emptyState, View notesDivider, NestedScrollView scrollContainer,
            LinearLayout vendorSection, RecyclerView vendorsList, ToolbarBinding toolbar) {
        super(bindingComponent, root, border, cardsContainer, chooseMethodLabel, confirmButton, emptyState,
                notesDivider, scrollContainer, vendorSection, vendorsList, toolbar);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clearing the flags before the toolbar runs means that a change it reports during
                // this pass sets a new bit rather than being erased.
                mDirtyFlags = 0L;
        }
        // Makes the toolbar bind within this pass instead of on its own schedule.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Assigning it drops a pending toolbar bit 0x1,
                // which is harmless because the toolbar is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated before requestRebind, so the pass that requestRebind
        // schedules finds the toolbar dirty and rebinds it fully.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's flags are read under the lock. The toolbar is asked afterwards,
        // outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar alone makes this binding pending. For example, flags of 0 with the
        // toolbar invalidated still return true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the toolbar, is recognised, and every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0, the data-binding id for "all properties", counts. For example, flags of
        // 0x0 become 0x1 and true is returned, which asks the runtime for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar receives the same owner so that any LiveData inside it is observed against
        // the same lifecycle as this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {

        return true;
    }

    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): invalidate all
    flag mapping end*/

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Registers the included toolbar binding; called by the module mapper. */
  @Override
  public void setContainedBinding(ViewDataBinding binding) {
    super.setContainedBinding(binding);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
