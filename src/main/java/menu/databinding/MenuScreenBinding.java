/*
 * Abstract data-binding class for the menu screen. It holds a final reference to each view of the
 * layout, filled once by the constructor, and passes the component and root to ViewDataBinding
 * with no observable fields. The three shimmer includes are kept as their own binding types.
 * Getters expose them under other names, and getShimmerBanner() wraps the slider include's
 * constructorParam in a ShimmerInclude. Any binding logic comes from a subclass.
 */
package menu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenmefen.common.component.EmptyStateView;
import com.zenmefen.common.toolbar.OrderTypeToolbar;
import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator;

import app.callback2.MultiCallback;

import app.core3.CallbackDispatcher;

import app.work.DispatchHandler;

public abstract class MenuScreenBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final AppCompatImageButton btnClear;
    public final MaterialCardView containerSlider;
    public final CoordinatorLayout coordinatorLayout;
    public final StrokeDotsIndicator dotsIndicator;
    public final EditText etSearch;
    public final RelativeLayout layoutFooter;
    public final LinearLayout layoutSearch;
    public final ConstraintLayout layoutSearchEmptyStateView;
    public final ConstraintLayout layoutSearchContainer;
    public final OrderTypeToolbar orderTypeToolbar;
    public final RecyclerView rvMenuCategories;
    public final RecyclerView rvMenuCategoriesItems;
    public final EmptyStateView searchEmptyStateView;
    // The three shimmer includes, as the menu mapper builds them from slots 5, 6 and 4 (ids shimmerMenuCategories,
    // shimmerMenuItems, shimmerSlider).
    public final MultiCallback shimmerMenuCategories;
    public final CallbackDispatcher shimmerMenuItems;
    public final DispatchHandler shimmerSlider;
    public final ViewPager2 sliderViewPager;

    public final View viewMenu;
    public final View viewSearch;


    /**
     * Each argument is stored as given, with no null check, so a missing view fails only when a
     * caller uses its field.
     */
    public MenuScreenBinding(DataBindingComponent component, View root, AppBarLayout appBarLayout, AppCompatImageButton btnClear, MaterialCardView containerSlider, CoordinatorLayout coordinatorLayout, StrokeDotsIndicator dotsIndicator, EditText etSearch, RelativeLayout layoutFooter, LinearLayout layoutSearch, ConstraintLayout layoutSearchEmptyStateView, ConstraintLayout layoutSearchContainer, OrderTypeToolbar orderTypeToolbar, RecyclerView rvMenuCategories, RecyclerView rvMenuCategoriesItems, EmptyStateView searchEmptyStateView, MultiCallback shimmerMenuCategories, CallbackDispatcher shimmerMenuItems, DispatchHandler shimmerSlider, ViewPager2 sliderViewPager,
                              View viewMenu, View viewSearch
    ) {
        // The last argument is the number of observable local fields; 0 means none are tracked,
        // which fits onFieldChange in the subclass always returning false.
        super(component, root, 0);
        this.appBarLayout = appBarLayout;
        this.btnClear = btnClear;
        this.containerSlider = containerSlider;
        this.coordinatorLayout = coordinatorLayout;
        this.dotsIndicator = dotsIndicator;
        this.etSearch = etSearch;
        this.layoutFooter = layoutFooter;
        this.layoutSearch = layoutSearch;
        this.layoutSearchEmptyStateView = layoutSearchEmptyStateView;
        this.layoutSearchContainer = layoutSearchContainer;
        this.orderTypeToolbar = orderTypeToolbar;
        this.rvMenuCategories = rvMenuCategories;
        this.rvMenuCategoriesItems = rvMenuCategoriesItems;
        this.searchEmptyStateView = searchEmptyStateView;
        this.shimmerMenuCategories = shimmerMenuCategories;
        this.shimmerMenuItems = shimmerMenuItems;
        this.shimmerSlider = shimmerSlider;
        this.sliderViewPager = sliderViewPager;
        this.viewMenu = viewMenu;
        this.viewSearch = viewSearch;
    }

    /** The categories' shimmer include (slot 5), under the name the menu's result handler reads. */
    public MultiCallback getShimmerCategories() {
        return shimmerMenuCategories;
    }

    /** The items' shimmer include (slot 6). */
    public CallbackDispatcher getShimmerCategoryItems() {
        return shimmerMenuItems;
    }

    /** The slider's shimmer include (slot 4), with its ShimmerFrameLayout root as shimmerLayout. */
    public ShimmerInclude getShimmerBanner() {
        // Builds a new wrapper on every call, so results should not be compared by identity. The
        // cast throws ClassCastException if constructorParam is not a ShimmerFrameLayout.
        return new ShimmerInclude((ShimmerFrameLayout) shimmerSlider.constructorParam);
    }

    /** A shimmer include's root. */
    public static final class ShimmerInclude {
        public final ShimmerFrameLayout shimmerLayout;

        /**
         * Package-private, so outside this package instances come only from getShimmerBanner().
         */
        ShimmerInclude(ShimmerFrameLayout shimmerLayout) {
            this.shimmerLayout = shimmerLayout;
        }
    }
}
