/*
 * Holds the home menu page's views as final references that are all set once by the constructor,
 * so the screen reads them as fields instead of finding each by id. getRoot hands back the top
 * layout. Three getters give the search close control, results list and empty state under other
 * names, and each returns one of the fields below. The class has no logic: nothing is checked,
 * copied or changed after construction.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator;
import com.zenmefen.views.CenteringTabLayout;

/**
 * Views of the home menu page that HomeMenuFragment looks up by id: app bar with the slider and order type header,
 * category tabs, menu and search lists with their shimmers, the cart icon and count, and the view-bag button.
 */
public final class HomeBinding {
    /**
     * The layout's top view and the value getRoot returns. Whoever attaches the page to a window
     * uses this view.
     */
    public final ConstraintLayout rootView;
    public final AppBarLayout appBarLayout;
    public final View overlayView;
    public final AppCompatTextView orderLocationText;
    public final AppCompatTextView viewBagText;
    /**
     * The same view the search watcher knows as the cancel-search button. Swapping it here also
     * changes the control that closes search.
     */
    public final FrameLayout secondaryActionContainer;
    public final ConstraintLayout orderTypeLayout;
    public final CardView animatedCard;
    public final FrameLayout tertiaryActionContainer;
    public final CardView expandingCard;
    public final AppCompatImageView cartIcon;
    public final TextView cartCountText;
    public final StrokeDotsIndicator dotsIndicator;
    public final View sliderPlaceholder;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final RelativeLayout headerLayout;
    /**
     * Also handed out as the search results list, while menuRecyclerView holds the regular menu
     * rows.
     */
    public final RecyclerView searchRecyclerView;
    public final RecyclerView menuRecyclerView;
    /**
     * There are five loading placeholders, one each for the slider, search results, menu list,
     * image-style category strip and text-style category strip, kept as separate fields so each
     * can be shown or hidden alone.
     */
    public final ShimmerFrameLayout sliderShimmer;
    public final ShimmerFrameLayout searchShimmer;
    public final ShimmerFrameLayout menuShimmer;
    public final ShimmerFrameLayout imageCategoryShimmer;
    public final ShimmerFrameLayout textCategoryShimmer;
    public final AppCompatTextView orderTypeLabel;
    public final ConstraintLayout categoryShimmerContent;
    /**
     * Also handed out as the no-results view. The title and description fields below are kept as
     * separate references from this container.
     */
    public final LinearLayout emptySearchLayout;
    public final AppCompatTextView emptySearchTitle;
    public final AppCompatTextView emptySearchDescription;
    public final AppCompatEditText searchInput;
    /**
     * The slider pages, which dotsIndicator and sliderPlaceholder accompany in the app bar.
     */
    public final ViewPager2 sliderPager;
    public final View upperDivider;
    public final View lowerDivider;
    /**
     * The category strip. It uses the app's own centering tab layout rather than the stock one, so
     * code reading it gets that type.
     */
    public final CenteringTabLayout categoryTabs;
    public final ConstraintLayout viewBagButton;
    public final AppCompatTextView totalPriceText;
    public final FrameLayout searchOverlay;

    /**
     * Returns the stored root as a plain View, so callers that only attach the page need no layout
     * type.
     */
    public View getRoot() {
        return rootView;
    }

    /**
     * Takes every view positionally and stores each into the field of the same name without any
     * null check. A null argument stays null until first use, and two arguments of the same type
     * swapped at a call site would compile and silently mix views up.
     */
    public HomeBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, View overlayView,
            AppCompatTextView orderLocationText, AppCompatTextView viewBagText,
            FrameLayout secondaryActionContainer, ConstraintLayout orderTypeLayout, CardView animatedCard,
            FrameLayout tertiaryActionContainer, CardView expandingCard, AppCompatImageView cartIcon,
            TextView cartCountText, StrokeDotsIndicator dotsIndicator, View sliderPlaceholder,
            CollapsingToolbarLayout collapsingToolbar, RelativeLayout headerLayout,
            RecyclerView searchRecyclerView, RecyclerView menuRecyclerView, ShimmerFrameLayout sliderShimmer,
            ShimmerFrameLayout searchShimmer, ShimmerFrameLayout menuShimmer,
            ShimmerFrameLayout imageCategoryShimmer, ShimmerFrameLayout textCategoryShimmer,
            AppCompatTextView orderTypeLabel, ConstraintLayout categoryShimmerContent,
            LinearLayout emptySearchLayout, AppCompatTextView emptySearchTitle,
            AppCompatTextView emptySearchDescription, AppCompatEditText searchInput, ViewPager2 sliderPager,
            View upperDivider, View lowerDivider, CenteringTabLayout categoryTabs,
            ConstraintLayout viewBagButton, AppCompatTextView totalPriceText, FrameLayout searchOverlay) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.overlayView = overlayView;
        this.orderLocationText = orderLocationText;
        this.viewBagText = viewBagText;
        this.secondaryActionContainer = secondaryActionContainer;
        this.orderTypeLayout = orderTypeLayout;
        this.animatedCard = animatedCard;
        this.tertiaryActionContainer = tertiaryActionContainer;
        this.expandingCard = expandingCard;
        this.cartIcon = cartIcon;
        this.cartCountText = cartCountText;
        this.dotsIndicator = dotsIndicator;
        this.sliderPlaceholder = sliderPlaceholder;
        this.collapsingToolbar = collapsingToolbar;
        this.headerLayout = headerLayout;
        this.searchRecyclerView = searchRecyclerView;
        this.menuRecyclerView = menuRecyclerView;
        this.sliderShimmer = sliderShimmer;
        this.searchShimmer = searchShimmer;
        this.menuShimmer = menuShimmer;
        this.imageCategoryShimmer = imageCategoryShimmer;
        this.textCategoryShimmer = textCategoryShimmer;
        this.orderTypeLabel = orderTypeLabel;
        this.categoryShimmerContent = categoryShimmerContent;
        this.emptySearchLayout = emptySearchLayout;
        this.emptySearchTitle = emptySearchTitle;
        this.emptySearchDescription = emptySearchDescription;
        this.searchInput = searchInput;
        this.sliderPager = sliderPager;
        this.upperDivider = upperDivider;
        this.lowerDivider = lowerDivider;
        this.categoryTabs = categoryTabs;
        this.viewBagButton = viewBagButton;
        this.totalPriceText = totalPriceText;
        this.searchOverlay = searchOverlay;
    }

    // The home menu's search views under the names the search text watcher uses: the close control
    // (visible while search is open; its click closes search), the results list and the empty state.
    public FrameLayout getCancelSearchButton() {
        // Returns the same object as secondaryActionContainer, so both names always refer to one
        // view.
        return secondaryActionContainer;
    }

    public RecyclerView getSearchResultsList() {
        // Returns the same object as searchRecyclerView.
        return searchRecyclerView;
    }

    public LinearLayout getNoResultsView() {
        // Returns the same object as emptySearchLayout.
        return emptySearchLayout;
    }
}
