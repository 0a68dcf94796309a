/*
 * Holds the views of one cart row and answers the data-binding runtime's calls for them with
 * nothing but a dirty flag. The five view fields live in CartItemBindingBase. invalidateAll sets
 * the flag and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it
 * without writing to any view. No variables or observed fields exist, so setVariable and
 * onFieldChange change nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.history.R;
import androidx.databinding.ViewDataBinding;

public final class CartItemBinding extends CartItemBindingBase {

    /**
     * Maps each view id to its slot in the array mapBindings fills. The seven ids take slots 1 to
     * 7, so a lookup needs at least 8 slots; for example, R.id.itemImage lands in slot 3.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mainItemLayout, 1);
        viewsWithIds.put(R.id.imageContainer, 2);
        viewsWithIds.put(R.id.itemImage, 3);
        viewsWithIds.put(R.id.totalPrice, 4);
        viewsWithIds.put(R.id.itemName, 5);
        viewsWithIds.put(R.id.itemModifiers, 6);
        viewsWithIds.put(R.id.itemQuantity, 7);
    }

    /**
     * Hands the five views to the base unchanged. It neither tags the root nor marks the row
     * dirty, so hasPendingBindings stays false until invalidateAll runs, because the flag starts
     * at 0.
     */
    public CartItemBinding(DataBindingComponent bindingComponent, View root
            , ImageView itemImage
            , AppCompatTextView totalPrice
            , AppCompatTextView itemName
            , AppCompatTextView itemModifiers
            , AppCompatTextView itemQuantity
            ) {
        super(bindingComponent, root
            , itemImage
            , totalPrice
            , itemName
            , itemModifiers
            , itemQuantity
            );}

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 1 is the only value this class ever
                // sets.
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the runtime, which then resets the flag to 0.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole update, so no view is written here.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // numBindings must be larger than the highest slot in viewsWithIds (7 here), or the array has
    // no room for that view.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
