/*
 * Concrete binding for the brand row. A static table gives six view ids the slots 1 to 6 for the
 * runtime's lookup, and a dirty word tracks whether a rebind is pending. invalidateAll sets the
 * word and requests a rebind, executeBindings clears it, and hasPendingBindings reads it. With no
 * variables or observed fields, nothing else touches the word.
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

public final class OtherBrandLayoutImpl extends OtherBrandLayoutBase {

    /**
     * Six ids map to slots, but the base declares five view fields. otherBrand has slot 4 without
     * a field, and the slot order differs from the constructor's parameter order.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Read and written only inside synchronized (this) in this class. Zero means nothing is
     * pending.
     */
    public long dirtyBits;

    static {
        viewIds.put(R.id.chooseElvetro, 1);
        viewIds.put(R.id.elvetroEllipse, 2);
        viewIds.put(R.id.elvetroBrand, 3);
        viewIds.put(R.id.otherBrand, 4);
        viewIds.put(R.id.selectedIdentifier, 5);
        viewIds.put(R.id.brandName, 6);
    }

    public OtherBrandLayoutImpl(DataBindingComponent component,
                                View root,
                                AppCompatTextView brandName,
                                ConstraintLayout chooseElvetro,
                                ImageView elvetroEllipse,
                                ImageView elvetroBrand,
                                ImageView selectedIdentifier) {
        // Arguments pass through by position, so the three ImageView parameters must keep the base
        // constructor's order.
        super(component,
                root,
                brandName,
                chooseElvetro,
                elvetroEllipse,
                elvetroBrand,
                selectedIdentifier);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so binding only clears the word.
            dirtyBits = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // For example, right after invalidateAll the word is 1 and this returns true, until
            // executeBindings sets it back to 0.
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind, so a hasPendingBindings call made before the scheduled
            // rebind runs already returns true.
            dirtyBits = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so this always reports that no rebind is needed.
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
