/*
 * Holds integer view identifiers for the favourites module's widgets. These cover the clear-basket
 * dialog buttons and texts, the favourites list and its items, the order-type selector, the
 * shimmer placeholders, the quantity counter and the basket totals. The class only supplies
 * numbers and holds no state. Each field is a static final int with a constant initializer, so
 * Java copies its value into every class that reads it at compile time. A changed value therefore
 * reaches a reader only after that reader is recompiled.
 */
package com.zenmefen.favourites;

public final class R$id {

  /**
   * add_to_bag is written in snake case while most fields here use camel case; Java identifiers
   * are case-sensitive, so references must match each name exactly.
   */
  public static final int add_to_bag = 2131361952;

  public static final int btnAddMoreItems = 2131362118;

  public static final int btnClearBasket = 2131362122;

  public static final int btnKeepCurrentBasket = 2131362126;

  public static final int clickable_layout = 2131362381;

  public static final int container = 2131362459;

  public static final int counterLayout = 2131362487;

  public static final int emptyState = 2131362804;

  public static final int favorite_icon = 2131362935;

  public static final int favouriteOrderContainer = 2131362939;

  public static final int favouriteQuantityLayout = 2131362940;

  public static final int favouriteRecycleView = 2131362941;

  public static final int footer = 2131363018;

  public static final int icAdd = 2131363148;

  public static final int icBack = 2131363151;

  public static final int icClear = 2131363153;

  public static final int image_item = 2131363191;

  public static final int item_description = 2131363266;

  public static final int item_name = 2131363270;

  public static final int item_price = 2131363272;

  public static final int layoutCalories = 2131363380;

  public static final int new_menu_item_search_shimmer = 2131363762;

  public static final int optionCardView = 2131363854;

  public static final int orderTypeContainer = 2131363874;

  public static final int orderTypeShimmering = 2131363876;

  /**
   * shimmerContainer and shimmerView1 to shimmerView3 are separate fields with distinct values, so
   * a lookup by one id never finds a view tagged with another.
   */
  public static final int shimmerContainer = 2131364394;

  public static final int shimmerView1 = 2131364398;

  public static final int shimmerView2 = 2131364399;

  public static final int shimmerView3 = 2131364400;

  public static final int toolbarLayout = 2131364673;

  public static final int tvCalories = 2131364744;

  public static final int txtCartFavouriteTotal = 2131364927;

  public static final int txtClearDescription = 2131364929;

  public static final int txtClearYourBasket = 2131364930;

  public static final int txtFavouriteDescription = 2131364937;

  public static final int txtFavouritePrice = 2131364938;

  public static final int txtFavourites = 2131364939;

  public static final int txtModifierItemName = 2131364945;

  public static final int txtOrderType = 2131364953;

  public static final int txtQuantity = 2131364955;

  public static final int txtViewBasket = 2131364961;

  public static final int viewBasketLayout = 2131365017;

  public static final int viewSeparator = 2131365027;
}
