/*
 * Integer identifiers for the views and navigation targets that this package's layouts name, one
 * static final int per name. Code looks views up by these fields, as R.id.<name>. Nothing in the
 * shown code reads them: the data-binding mapper reaches its views by binding index, not by id.
 * Some names here also appear in R$layout and R$navigation, but there they are different constants
 * with different values.
 */
package com.zenmefen.menu;

public final class R$id {
  public static final int appBarLayout = 2131362009;

  public static final int btnAdd = 2131362117;

  public static final int btnClear = 2131362121;

  public static final int btnFavorite = 2131362125;

  public static final int btnViewBag = 2131362131;

  public static final int containerSlider = 2131362460;

  public static final int coordinatorLayout = 2131362481;

  public static final int dots_indicator = 2131362730;

  public static final int etSearch = 2131362848;

  public static final int flImage = 2131362982;

  /**
   * A view id, not the layout R$layout.fragment_menu; the two share a name but not a value, so
   * passing one where the other is expected finds nothing.
   */
  public static final int fragment_menu = 2131363028;

  public static final int ivDiscount = 2131363285;

  public static final int ivImage = 2131363293;

  public static final int ivIndicator = 2131363294;

  public static final int layoutCalories = 2131363380;

  public static final int layoutFooter = 2131363383;

  public static final int layoutImage = 2131363384;

  public static final int layoutMenuCategory = 2131363386;

  public static final int layoutMenuItem = 2131363387;

  public static final int layoutSearch = 2131363388;

  public static final int layoutSearchEmptyStateView = 2131363389;

  public static final int layoutSlider = 2131363390;

  /**
   * The id nav_menu, distinct from R$navigation.nav_menu, which has the same name but a different
   * value.
   */
  public static final int nav_menu = 2131363724;

  public static final int orderTypeToolbar = 2131363877;

  public static final int rvMenuCategories = 2131364260;

  public static final int rvMenuCategoriesItems = 2131364261;

  public static final int searchEmptyStateView = 2131364325;

  public static final int shimmerMenuCategories = 2131364395;

  public static final int shimmerMenuItems = 2131364396;

  public static final int shimmerSlider = 2131364397;

  public static final int slider_view_pager = 2131364446;

  public static final int tvCalories = 2131364744;

  public static final int tvCartQuantity = 2131364746;

  public static final int tvDescription = 2131364760;

  public static final int tvName = 2131364767;

  public static final int tvOldPrice = 2131364773;

  public static final int tvPrice = 2131364780;

  public static final int tvSoldOut = 2131364789;

  public static final int tvViewBag = 2131364793;

  public static final int viewMenu = 2131365022;

  public static final int viewSearch = 2131365026;

  public static final int viewTop = 2131365029;
}
