/*
 * Holds, in one object, the views of the new menu home page that the fragment reaches by name.
 * Each public final field is set once by the constructor and never reassigned, so the object only
 * carries references and does no lookup, inflation or checking of its own. The code that calls the
 * constructor decides which view goes into which slot. The three getters at the end expose some of
 * those same fields again under other names, so a field and its alias always return the same view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator;
import homebinding.HomeOptionsBinding;

/**
 * Views of fragment_new_menu_home_page that NewMenuHomePageFragment looks up by id: header, order type and
 * location, search, sliders and banners, the home lists (offers, best sellers, favourites, recent orders) and the bag bar.
 */
public final class NewMenuBinding {
    /**
     * Returned by getRoot, where its type is widened to View, so callers that need
     * ConstraintLayout methods read this field directly.
     */
    public final ConstraintLayout rootView;
    public final RelativeLayout accountButton;
    public final TextView accountText;
    public final LinearLayout actionsContainer;
    public final View loadingOverlay;
    public final AppCompatTextView orderLocationText;
    public final RelativeLayout browseMenuButton;
    public final TextView browseMenuText;
    public final AppCompatTextView viewBagText;
    /**
     * Also returned by getCancelSearchButton, so both names reach this one FrameLayout.
     */
    public final FrameLayout actionFrame;
    public final ConstraintLayout headerLayout;
    public final CardView headerCard;
    public final FrameLayout secondaryActionFrame;
    public final CardView searchCard;
    public final ConstraintLayout cartLayout;
    public final AppCompatImageView cartIcon;
    public final TextView cartCountText;
    public final TextView browseMenuTitle;
    public final TextView couponsTitle;
    public final RecyclerView couponsList;
    /**
     * Two pager and dots-indicator pairs share their types (sliderPager with sliderIndicator,
     * bannerPager with bannerIndicator), so the compiler cannot catch one pair being passed in the
     * other's places.
     */
    public final StrokeDotsIndicator sliderIndicator;
    public final RecyclerView favoritesList;
    public final TextView favoritesTitle;
    public final RelativeLayout feedbackButton;
    public final TextView feedbackText;
    public final RelativeLayout historyButton;
    public final TextView historyText;
    /**
     * A nested binding, not a view: its views are reached through this object, and getRoot does
     * not cover it.
     */
    public final HomeOptionsBinding homeOptions;
    /**
     * The same list that getCategoriesRecycler returns.
     */
    public final RecyclerView menuList;
    public final RecyclerView searchResultsList;
    public final StrokeDotsIndicator bannerIndicator;
    public final ConstraintLayout bannerContainer;
    public final ViewPager2 bannerPager;
    public final NestedScrollView scrollView;
    public final ShimmerFrameLayout shimmerLayout;
    public final RecyclerView recentOrdersList;
    public final AppCompatTextView orderTypeTitle;
    public final RecyclerView popularList;
    public final TextView popularTitle;
    public final TextView popularViewAll;
    public final TextView orderAgainTitle;
    public final TextView orderAgainViewAll;
    /**
     * Also returned by getNoResultsView.
     */
    public final LinearLayout noResultsLayout;
    public final AppCompatTextView noResultsTitle;
    public final AppCompatTextView noResultsDescription;
    public final AppCompatEditText searchInput;
    public final ViewPager2 sliderPager;
    public final View searchDivider;
    public final View bottomDivider;
    public final ConstraintLayout viewBagLayout;
    public final AppCompatTextView cartTotalText;
    public final TextView favoritesViewAll;
    public final FrameLayout overlayFrame;

    /**
     * Unlike PopupBinding, this class implements no ViewBinding interface, so getRoot is an
     * ordinary method with a plain View return type.
     */
    public View getRoot() {
        return rootView;
    }

    /**
     * Takes one argument per field, in field order, and stores each without checking it. Many
     * neighbouring parameters share a type (TextView, RecyclerView, AppCompatTextView,
     * RelativeLayout), so two swapped arguments still compile. The mistake only shows at run time,
     * as the wrong view being driven.
     */
    public NewMenuBinding(ConstraintLayout rootView, RelativeLayout accountButton, TextView accountText,
            LinearLayout actionsContainer, View loadingOverlay, AppCompatTextView orderLocationText,
            RelativeLayout browseMenuButton, TextView browseMenuText, AppCompatTextView viewBagText,
            FrameLayout actionFrame, ConstraintLayout headerLayout, CardView headerCard,
            FrameLayout secondaryActionFrame, CardView searchCard, ConstraintLayout cartLayout,
            AppCompatImageView cartIcon, TextView cartCountText, TextView browseMenuTitle,
            TextView couponsTitle, RecyclerView couponsList, StrokeDotsIndicator sliderIndicator,
            RecyclerView favoritesList, TextView favoritesTitle, RelativeLayout feedbackButton,
            TextView feedbackText, RelativeLayout historyButton, TextView historyText,
            HomeOptionsBinding homeOptions, RecyclerView menuList, RecyclerView searchResultsList,
            StrokeDotsIndicator bannerIndicator, ConstraintLayout bannerContainer, ViewPager2 bannerPager,
            NestedScrollView scrollView, ShimmerFrameLayout shimmerLayout, RecyclerView recentOrdersList,
            AppCompatTextView orderTypeTitle, RecyclerView popularList, TextView popularTitle,
            TextView popularViewAll, TextView orderAgainTitle, TextView orderAgainViewAll,
            LinearLayout noResultsLayout, AppCompatTextView noResultsTitle,
            AppCompatTextView noResultsDescription, AppCompatEditText searchInput, ViewPager2 sliderPager,
            View searchDivider, View bottomDivider, ConstraintLayout viewBagLayout,
            AppCompatTextView cartTotalText, TextView favoritesViewAll, FrameLayout overlayFrame) {
        // Assignment only: nothing here inflates, finds, shows or hides a view, so each view
        // reaches the caller in whatever state it was passed.
        this.rootView = rootView;
        this.accountButton = accountButton;
        this.accountText = accountText;
        this.actionsContainer = actionsContainer;
        this.loadingOverlay = loadingOverlay;
        this.orderLocationText = orderLocationText;
        this.browseMenuButton = browseMenuButton;
        this.browseMenuText = browseMenuText;
        this.viewBagText = viewBagText;
        this.actionFrame = actionFrame;
        this.headerLayout = headerLayout;
        this.headerCard = headerCard;
        this.secondaryActionFrame = secondaryActionFrame;
        this.searchCard = searchCard;
        this.cartLayout = cartLayout;
        this.cartIcon = cartIcon;
        this.cartCountText = cartCountText;
        this.browseMenuTitle = browseMenuTitle;
        this.couponsTitle = couponsTitle;
        this.couponsList = couponsList;
        this.sliderIndicator = sliderIndicator;
        this.favoritesList = favoritesList;
        this.favoritesTitle = favoritesTitle;
        this.feedbackButton = feedbackButton;
        this.feedbackText = feedbackText;
        this.historyButton = historyButton;
        this.historyText = historyText;
        this.homeOptions = homeOptions;
        this.menuList = menuList;
        this.searchResultsList = searchResultsList;
        this.bannerIndicator = bannerIndicator;
        this.bannerContainer = bannerContainer;
        this.bannerPager = bannerPager;
        this.scrollView = scrollView;
        this.shimmerLayout = shimmerLayout;
        this.recentOrdersList = recentOrdersList;
        this.orderTypeTitle = orderTypeTitle;
        this.popularList = popularList;
        this.popularTitle = popularTitle;
        this.popularViewAll = popularViewAll;
        this.orderAgainTitle = orderAgainTitle;
        this.orderAgainViewAll = orderAgainViewAll;
        this.noResultsLayout = noResultsLayout;
        this.noResultsTitle = noResultsTitle;
        this.noResultsDescription = noResultsDescription;
        this.searchInput = searchInput;
        this.sliderPager = sliderPager;
        this.searchDivider = searchDivider;
        this.bottomDivider = bottomDivider;
        this.viewBagLayout = viewBagLayout;
        this.cartTotalText = cartTotalText;
        this.favoritesViewAll = favoritesViewAll;
        this.overlayFrame = overlayFrame;
    }

    // The search's close control (visible while search is open; its click closes search) and the
    // empty state, under the names the search text watcher uses.
    public FrameLayout getCancelSearchButton() {
        // Returns the actionFrame field itself, not a copy or a child of it.
        return actionFrame;
    }

    public LinearLayout getNoResultsView() {
        // Returns the noResultsLayout field, which also holds noResultsTitle and
        // noResultsDescription by name.
        return noResultsLayout;
    }

    // The menu categories list under the "browse menu" title, by the name the categories loader
    // (BackgroundTaskRunner 24) fills it under: the one list of the page no other adapter takes.
    public RecyclerView getCategoriesRecycler() {
        // Returns menuList, so changing which list is passed as menuList also changes the list
        // that the categories loader fills.
        return menuList;
    }
}
