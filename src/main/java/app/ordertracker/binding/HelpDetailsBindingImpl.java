/*
 * Concrete binding for the help-details layout, built like the other simple bindings in this
 * package. invalidateAll sets a single dirty flag and requests a rebind, hasPendingBindings
 * reports whether the flag is set, and executeBindings just clears it, since nothing in the layout
 * is bound to data. The static VIEW_IDS table maps seven view ids to lookup slots for the runtime.
 */
package app.ordertracker.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.ordertracker.R;
import androidx.databinding.ViewDataBinding;

public final class HelpDetailsBindingImpl extends HelpDetailsBinding {

    public long dirtyFlags;

    /**
     * Slots 1 to 7; callHelpLayout has a slot but no field, and the id at slot 3 is not named like
     * the supportLabel field, so match views by slot, not by name.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.instructionFrame, 1);
        VIEW_IDS.put(R.id.haveATroubleLabel, 2);
        VIEW_IDS.put(R.id.zenmefenSupportLabel, 3);
        VIEW_IDS.put(R.id.callHelpLayout, 4);
        VIEW_IDS.put(R.id.callHelpLabel, 5);
        VIEW_IDS.put(R.id.whatsAppHelpLayout, 6);
        VIEW_IDS.put(R.id.whatsAppHelpMessageLabel, 7);
    }

    public HelpDetailsBindingImpl(DataBindingComponent component, View view,
                                  AppCompatTextView haveATroubleLabel, LinearLayout instructionFrame,
                                  AppCompatTextView supportLabel, AppCompatTextView callHelpLabel,
                                  LinearLayout whatsAppHelpLayout, AppCompatTextView whatsAppHelpMessageLabel) {
        // Hands the six views to HelpDetailsBinding unchanged and in the same order.
        super(component, view, haveATroubleLabel, instructionFrame, supportLabel,
                callHelpLabel, whatsAppHelpLayout, whatsAppHelpMessageLabel);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is the whole rebind, since no expression here needs evaluating.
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
            // Marks the layout pending even though executeBindings will have nothing to write.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no field change ever makes this binding dirty.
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
