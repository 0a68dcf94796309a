/*
 * Integer resource identifiers for the drawables of this package, one static final int per name.
 * Code refers to each one by its field name, as R.drawable.<name>. The number only identifies the
 * resource and carries no meaning of its own.
 */
package com.zenmefen.menu;

public final class R$drawable {
  public static final int background_favorites = 2131230948;

  public static final int background_menu_category_indicator = 2131230964;

  public static final int background_menu_category_oval = 2131230965;

  public static final int background_menu_category_selected = 2131230966;

  public static final int background_menu_category_unselected = 2131230967;

  public static final int background_search = 2131231016;

  public static final int background_unfavorite = 2131231037;

  public static final int ic_add = 2131231415;

  public static final int ic_calories = 2131231459;

  public static final int ic_clear = 2131231515;

  public static final int ic_discount_indicator = 2131231586;

  public static final int ic_empty_search = 2131231618;

  public static final int ic_search = 2131231809;
}
