/*
 * Builds the order-history screen's binding straight from a root view. One lookup fills 27 slots,
 * the views are cast and handed to OrderLoadingBinding, and three included placeholder bindings
 * are kept as children. invalidateAll, setLifecycleOwner and executeBindings all reach those three
 * children, and hasPendingBindings is true if this binding or any child is dirty. No variables are
 * bound, so a rebind only clears flags and runs the children's pending work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenmefen.history.R;

public final class OrderHistoryBinding extends OrderLoadingBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        String[] layouts = new String[]{"placeholder_item_history_list", "placeholder_item_history_list", "placeholder_item_history_list"};
        // 27 slots: 0 and 1 for the two tagged containers, 2 to 4 for the includes, and 5 to 26
        // for the id map below.
        includes = new ViewDataBinding.IncludedLayouts(27);
        // Inside the view at slot 1, the three copies of the same placeholder layout go to slots
        // 2, 3 and 4 in order, so the first include becomes placeholderFirst.
        includes.setIncludes(1, layouts, new int[]{2,3,4}, new int[]{R.layout.placeholder_item_history_list, R.layout.placeholder_item_history_list, R.layout.placeholder_item_history_list});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.topBar, 5);
        viewsWithIds.put(R.id.back, 6);
        viewsWithIds.put(R.id.title, 7);
        viewsWithIds.put(R.id.inProgressLayout, 8);
        viewsWithIds.put(R.id.inProgressLabel, 9);
        viewsWithIds.put(R.id.inProgressInsideLayout, 10);
        viewsWithIds.put(R.id.hatLayout, 11);
        viewsWithIds.put(R.id.cookingImage, 12);
        viewsWithIds.put(R.id.status, 13);
        viewsWithIds.put(R.id.orderNumber, 14);
        viewsWithIds.put(R.id.tapOnLabel, 15);
        viewsWithIds.put(R.id.dateToday, 16);
        viewsWithIds.put(R.id.deliveryAndStore, 17);
        viewsWithIds.put(R.id.itemsCount, 18);
        viewsWithIds.put(R.id.itemPrice, 19);
        viewsWithIds.put(R.id.trackButton, 20);
        viewsWithIds.put(R.id.pastOrdersLabel, 21);
        viewsWithIds.put(R.id.pastOrdersList, 22);
        viewsWithIds.put(R.id.emptyStatesLayout, 23);
        viewsWithIds.put(R.id.noOrdersLabel, 24);
        viewsWithIds.put(R.id.blocker, 25);
        viewsWithIds.put(R.id.newMenuItemShimmer, 26);
    }

    public final PlaceholderBindingBase placeholderFirst;
    public final PlaceholderBindingBase placeholderSecond;
    public final PlaceholderBindingBase placeholderThird;

    public OrderHistoryBinding(@androidx.annotation.NonNull View root) {
        // Passes no binding component. The whole lookup runs before any field is set, since the
        // private constructor needs the filled array.
        this(root, ViewDataBinding.mapBindings(null, root, 27, includes, viewsWithIds));
    }
    private OrderHistoryBinding(View root, Object[] bindings) {
        // Each cast reads the slot the id map gave that view. For example, R.id.back was put at 6,
        // so bindings[6] is the AppCompatImageButton; changing a slot number means changing both
        // places.
        super(null, root,
            (AppCompatImageButton) bindings[6],
            (View) bindings[25],
            (ImageView) bindings[12],
            (AppCompatTextView) bindings[16],
            (AppCompatTextView) bindings[17],
            (LinearLayout) bindings[23],
            (AppCompatTextView) bindings[9],
            (ConstraintLayout) bindings[8],
            (AppCompatTextView) bindings[19],
            (AppCompatTextView) bindings[18],
            (ConstraintLayout) bindings[0],
            (ShimmerFrameLayout) bindings[26],
            (AppCompatTextView) bindings[24],
            (AppCompatTextView) bindings[14],
            (AppCompatTextView) bindings[21],
            (RecyclerView) bindings[22],
            (AppCompatTextView) bindings[13],
            (AppCompatTextView) bindings[15],
            (AppCompatTextView) bindings[7],
            (AppCompatButton) bindings[20]
            );
        // Clears the view tags the lookup read on containerTwo and on the LinearLayout in slot 1.
        containerTwo.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // The children must be assigned before invalidateAll below, which calls into all three.
        // setContainedBinding makes each child route its rebind requests through this parent.
        placeholderFirst = (PlaceholderBindingBase) bindings[2];
        setContainedBinding(placeholderFirst);
        placeholderSecond = (PlaceholderBindingBase) bindings[3];
        setContainedBinding(placeholderSecond);
        placeholderThird = (PlaceholderBindingBase) bindings[4];
        setContainedBinding(placeholderThird);
        
        // Tags the root with this binding, then marks it and its children dirty so the next frame
        // runs executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit 1; either value is nonzero
                // and counts as pending.
                mDirtyFlags = 0x1L;
        }
        placeholderFirst.invalidateAll();
        placeholderSecond.invalidateAll();
        placeholderThird.invalidateAll();
        // Called after the children so one rebind request covers this binding's own flag as well.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked only when this binding is clean; the first dirty child returns true
        // and the rest are skipped.
        if (placeholderFirst.hasPendingBindings()) {
            return true;
        }
        if (placeholderSecond.hasPendingBindings()) {
            return true;
        }
        if (placeholderThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, null included, and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, null included, so all three follow the screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        placeholderFirst.setLifecycleOwner(lifecycleOwner);
        placeholderSecond.setLifecycleOwner(lifecycleOwner);
        placeholderThird.setLifecycleOwner(lifecycleOwner);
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
            // Clears this binding's flag first, then runs whatever work each child still has
            // pending, in first, second, third order.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(placeholderFirst);
        ViewDataBinding.executeBindingsOn(placeholderSecond);
        ViewDataBinding.executeBindingsOn(placeholderThird);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
