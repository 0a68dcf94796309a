/*
 * Concrete binding for the menu screen. A static table maps each layout view id to its binding
 * slot for the runtime's view lookup, and the constructor passes the found views on to the base
 * class. No variables or observable fields are bound. dirtyFlags alone tracks whether a rebind is
 * pending: invalidateAll() sets it, executeBindings() clears it, and every access is synchronized
 * on the instance.
 */
package menu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zenmefen.common.component.EmptyStateView;
import com.zenmefen.common.toolbar.OrderTypeToolbar;
import com.zenmefen.menu.R;
import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator;

import app.callback2.MultiCallback;

import app.core3.CallbackDispatcher;

import app.work.DispatchHandler;
import androidx.databinding.ViewDataBinding;

public final class MenuScreenBindingImpl extends MenuScreenBinding {

    // Maps view ids to their binding indices.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 4 to 24 are assigned here; a view with no entry, such as slot 2, is not found
        // through this table.
        viewIdMap.put(R.id.shimmerSlider, 4);
        viewIdMap.put(R.id.shimmerMenuCategories, 5);
        viewIdMap.put(R.id.shimmerMenuItems, 6);
        viewIdMap.put(R.id.appBarLayout, 7);
        viewIdMap.put(R.id.containerSlider, 8);
        viewIdMap.put(R.id.slider_view_pager, 9);
        viewIdMap.put(R.id.viewMenu, 10);
        viewIdMap.put(R.id.viewSearch, 11);
        viewIdMap.put(R.id.dots_indicator, 12);
        viewIdMap.put(R.id.layoutSearch, 13);
        viewIdMap.put(R.id.etSearch, 14);
        viewIdMap.put(R.id.btnClear, 15);
        viewIdMap.put(R.id.rvMenuCategories, 16);
        viewIdMap.put(R.id.rvMenuCategoriesItems, 17);
        viewIdMap.put(R.id.layoutSearchEmptyStateView, 18);
        viewIdMap.put(R.id.searchEmptyStateView, 19);
        viewIdMap.put(R.id.orderTypeToolbar, 20);
        viewIdMap.put(R.id.layoutFooter, 21);
        viewIdMap.put(R.id.btnViewBag, 22);
        viewIdMap.put(R.id.tvViewBag, 23);
        viewIdMap.put(R.id.tvCartQuantity, 24);
    }

    /** The untagged-id ConstraintLayout of slot 2 (the base's layoutSearchContainer), whose tag the mapper clears. */
    public final ConstraintLayout contentLayout;

    public MenuScreenBindingImpl(DataBindingComponent bindingComponent, View rootView, AppBarLayout appBarLayout, AppCompatImageButton btnClear, MaterialCardView viewSearch, CoordinatorLayout coordinatorLayout, StrokeDotsIndicator strokeDotsIndicator, EditText etSearch, RelativeLayout layoutSearch, LinearLayout layoutFooter, ConstraintLayout containerSlider, ConstraintLayout layoutSearchContainer, OrderTypeToolbar orderTypeToolbar, RecyclerView rvMenuCategories, RecyclerView rvMenuCategoriesItems, EmptyStateView searchEmptyStateView, MultiCallback shimmerSlider, CallbackDispatcher shimmerMenuCategories, DispatchHandler tvViewBag, ViewPager2 sliderViewPager,
                           View viewMenu, View viewBag
    ) {
        super(bindingComponent, rootView, appBarLayout, btnClear, viewSearch, coordinatorLayout, strokeDotsIndicator, etSearch, layoutSearch, layoutFooter, containerSlider, layoutSearchContainer, orderTypeToolbar, rvMenuCategories, rvMenuCategoriesItems, searchEmptyStateView, shimmerSlider, shimmerMenuCategories, tvViewBag, sliderViewPager, viewMenu, viewBag
        );
        // One object is held under two names, the base field and contentLayout, so both refer to
        // the same view.
        this.contentLayout = layoutSearchContainer;
    }

    /**
     * Nonzero means a rebind is pending; only 0 and 1 are ever written.
     */
    public long dirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        // Synchronized so that a read on one thread sees a flag set by invalidateAll() on another.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing else is bound, so running the bindings only clears the pending flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind(), so hasPendingBindings() already reports true
            // once the rebind is scheduled.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        // Returns true for every id and ignores the value, so no variable is ever reported as
        // unhandled.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base registers no observable fields, so no field change ever triggers a rebind.
        return false;
    }

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // Public wrapper so that the mapper, which is not a ViewDataBinding subclass, can call the
    // runtime's protected static lookup. The result holds numBindings entries indexed by slot,
    // filled using viewIdMap when it is passed as viewsWithIds.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    // Tags the root view with this binding so the runtime can later get the binding back from the
    // view.
    super.setRootTag(view);
  }
}
