/*
 * Turns the fragment_menu layout into a MenuScreenBindingImpl. layoutIds maps the layout resource
 * id to a local key, and getDataBinder checks the root view's tag before it builds the binding. To
 * build it, the method gathers the layout's 25 views by index, wraps the included shimmer views
 * and passes everything to the binding constructor. After that it clears the tags, stores the
 * binding on the root and invalidates it. getLayoutId goes the other way, from a tag string back
 * to the layout id. collectDependencies names the mappers of other modules whose layouts are
 * handled elsewhere.
 */
package com.zenmefen.menu;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zenmefen.common.component.EmptyStateView;
import com.zenmefen.common.toolbar.OrderTypeToolbar;
import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator;

import menu.databinding.MenuScreenBindingImpl;
import app.callback2.MultiCallback;
import app.core3.CallbackDispatcher;
import app.dispatch6.StringFormatter;
import app.work.DispatchHandler;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local key for fragment_menu. It must stay above 0, because getDataBinder treats 0 as "not one
   * of this module's layouts".
   */
  private static final int LAYOUT_FRAGMENTMENU = 1;

  /**
   * Capacity 1 matches the single entry put in the static block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmefen.common.DataBinderMapperImpl());
    result.add(new com.zenmefen.home.DataBinderMapperImpl());
    result.add(new com.zenmefen.ordertype.DataBinderMapperImpl());
    result.add(new com.zenmefen.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it doesn't hold, so a layout from another module
    // skips the switch and gets null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error and is not skipped. The tag is what tells
      // the mapper which layout variant was inflated.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMENU: {
          // Only this exact tag is accepted. Any other non-null tag ends in the
          // IllegalArgumentException below.
          if ("layout/fragment_menu_0".equals(tag)) {
            // Collect the 25 views of fragment_menu by their binding index
            Object[] bindings = MenuScreenBindingImpl.mapBindings(null, view, 25, null, MenuScreenBindingImpl.viewIdMap);
            // These array indices must match the index order mapBindings uses for fragment_menu.
            // Reading the wrong index makes the cast throw ClassCastException.
            AppBarLayout appBarLayout = (AppBarLayout) bindings[7];
            AppCompatImageButton clearButton = (AppCompatImageButton) bindings[15];
            ConstraintLayout viewBagLayout = (ConstraintLayout) bindings[22];
            MaterialCardView searchCard = (MaterialCardView) bindings[8];
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[1];
            StrokeDotsIndicator dotsIndicator = (StrokeDotsIndicator) bindings[12];
            EditText searchField = (EditText) bindings[14];
            RelativeLayout footerLayout = (RelativeLayout) bindings[21];
            LinearLayout searchLayout = (LinearLayout) bindings[13];
            ConstraintLayout emptyStateLayout = (ConstraintLayout) bindings[18];
            ConstraintLayout contentLayout = (ConstraintLayout) bindings[2];
            OrderTypeToolbar orderTypeToolbar = (OrderTypeToolbar) bindings[20];
            RecyclerView categoriesList = (RecyclerView) bindings[16];
            RecyclerView itemsList = (RecyclerView) bindings[17];
            EmptyStateView searchEmptyStateView = (EmptyStateView) bindings[19];
            // Included shimmer layouts are bound only when present
            Object firstShimmer = bindings[5];
            MultiCallback shimmerViewBinding;
            if (firstShimmer != null) {
              shimmerViewBinding = new MultiCallback((ShimmerFrameLayout) (View) firstShimmer, 29);
            } else {
              shimmerViewBinding = null;
            }
            Object secondShimmer = bindings[6];
            CallbackDispatcher shimmerLayoutHolder;
            if (secondShimmer != null) {
              shimmerLayoutHolder = new CallbackDispatcher((ShimmerFrameLayout) (View) secondShimmer, 27);
            } else {
              shimmerLayoutHolder = null;
            }
            Object thirdShimmer = bindings[4];
            DispatchHandler shimmerFrameBinding;
            if (thirdShimmer != null) {
              shimmerFrameBinding = new DispatchHandler((ShimmerFrameLayout) (View) thirdShimmer, 19);
            } else {
              shimmerFrameBinding = null;
            }
            ViewPager2 sliderPager = (ViewPager2) bindings[9];
            TextView viewBagText = (TextView) bindings[24];
            TextView cartQuantityText = (TextView) bindings[23];
            View topView = (View) bindings[10];
            View bottomView = (View) bindings[11];
            // Arguments are positional and must follow the constructor's order. Indices 0 and 3
            // are not passed; their tags are only cleared below.
            MenuScreenBindingImpl binding = new MenuScreenBindingImpl(null, view, appBarLayout, clearButton, searchCard,
                coordinatorLayout, dotsIndicator, searchField, footerLayout, searchLayout, emptyStateLayout,
                contentLayout, orderTypeToolbar, categoriesList, itemsList, searchEmptyStateView, shimmerViewBinding,
                shimmerLayoutHolder, shimmerFrameBinding, sliderPager, topView, bottomView);
            // -1L sets every dirty bit, so the first rebind evaluates every binding expression and
            // not just the changed ones.
            binding.dirtyFlags = -1L;
            // Once mapBindings has used the layout's tags to find these views, their tags are
            // reset to null.
            binding.coordinatorLayout.setTag(null);
            binding.contentLayout.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            ((FrameLayout) bindings[3]).setTag(null);
            // Associates the binding with its root view, so the binding can be found again from
            // that view.
            binding.setRootTag(view);
            // Schedules the first rebind. Together with the dirty flags above, this means every
            // expression is applied at least once.
            binding.invalidateAll();
            return binding;
          }
          // The message includes the tag that was received, so a mismatched layout variant can be
          // identified.
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for fragment_menu is invalid. Received: "));
        }
      }
    }
    // Null means this mapper does not own the layout.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns before views[0] is read, which avoids an index error.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout this only checks that the first view has a tag. It returns null either
    // way, so a multi-root layout never gets a binding here.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // The inverse of the tag check in getDataBinder: this tag yields the fragment_menu layout id,
    // and any other tag, including null, yields 0.
    if ("layout/fragment_menu_0".equals(tag)) {
      return R.layout.fragment_menu;
    }
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No layout of this module binds a variable by name; only BR._all (0) has one.
    return localId == 0 ? "_all" : null;
  }
}
