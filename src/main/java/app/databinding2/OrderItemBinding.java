/*
 * Holds the views of one past-order row: date, status, totals, a nested image list and three card
 * actions. It reports a single dirty flag to the data-binding runtime. The fourteen views go to
 * OrderHistoryItemBinding exactly as received, and nothing in this class writes to them. Text,
 * listeners or the image list's adapter must therefore be set on those views from outside, while
 * invalidateAll, hasPendingBindings and executeBindings only raise, read and clear the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zenmefen.history.R;
import androidx.databinding.ViewDataBinding;

public final class OrderItemBinding extends OrderHistoryItemBinding {

    /**
     * Fifteen ids take slots 1 to 15, so a lookup needs 16 slots. mainItemLayout at slot 1 is the
     * only id with no matching constructor parameter.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mainItemLayout, 1);
        viewsWithIds.put(R.id.dateAndTime, 2);
        viewsWithIds.put(R.id.statusIcon, 3);
        viewsWithIds.put(R.id.status, 4);
        viewsWithIds.put(R.id.rated, 5);
        viewsWithIds.put(R.id.deliveryAndStore, 6);
        viewsWithIds.put(R.id.itemsCount, 7);
        viewsWithIds.put(R.id.itemPrice, 8);
        viewsWithIds.put(R.id.itemImagesList, 9);
        viewsWithIds.put(R.id.viewDetails, 10);
        viewsWithIds.put(R.id.viewDetailsLabel, 11);
        viewsWithIds.put(R.id.reOrder, 12);
        viewsWithIds.put(R.id.reOrderLabel, 13);
        viewsWithIds.put(R.id.rate, 14);
        viewsWithIds.put(R.id.rateLabel, 15);
    }

    /**
     * Parameters are sorted by name, not by slot. A caller building from a lookup array must pick
     * each view by its slot: statusIcon sits in slot 3 but is the twelfth argument, and
     * dateAndTime comes from slot 2.
     */
    public OrderItemBinding(DataBindingComponent bindingComponent, View root
            , AppCompatTextView dateAndTime
            , AppCompatTextView deliveryAndStore
            , RecyclerView itemImagesList
            , AppCompatTextView itemPrice
            , AppCompatTextView itemsCount
            , MaterialCardView rate
            , AppCompatTextView rateLabel
            , AppCompatTextView rated
            , MaterialCardView reOrder
            , AppCompatTextView reOrderLabel
            , AppCompatTextView status
            , ImageView statusIcon
            , MaterialCardView viewDetails
            , AppCompatTextView viewDetailsLabel
            ) {
        super(bindingComponent, root
            , dateAndTime
            , deliveryAndStore
            , itemImagesList
            , itemPrice
            , itemsCount
            , rate
            , rateLabel
            , rated
            , reOrder
            , reOrderLabel
            , status
            , statusIcon
            , viewDetails
            , viewDetailsLabel
            );}

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; this class only ever stores 1 or 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // False right after construction, since the flag starts at 0, until invalidateAll
                // sets it.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, null included, and keeps none of them.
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
            // Clearing the flag is the entire rebind; no row view is updated here.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // numBindings must exceed 15, the highest slot in this class's map.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
