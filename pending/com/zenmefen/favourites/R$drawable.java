/*
 * Holds integer drawable resource identifiers for favourites backgrounds and the clear-cart icon.
 * As compile-time constants, their values are copied into any class that reads them.
 */
package com.zenmefen.favourites;

public final class R$drawable {

  public static final int bg_favourite_order_item_placeholder = 2131231063;

  public static final int bg_favourite_order_type_selected = 2131231064;

  public static final int bg_favourite_order_types_unselected = 2131231065;

  public static final int bg_favourite_quantity = 2131231066;

  public static final int bg_rounded = 2131231082;

  public static final int bg_rounded_white = 2131231086;

  public static final int ic_clear_cart = 2131231517;
}
