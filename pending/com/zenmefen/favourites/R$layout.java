/*
 * Holds integer layout resource identifiers for the favourites screen, its dialog, order-type
 * items, placeholders and list items, as compile-time constants.
 */
package com.zenmefen.favourites;

public final class R$layout {

  public static final int dialog_clear_basket = 2131558561;

  public static final int fragment_new_favorites = 2131558662;

  public static final int item_favourite_order_type = 2131558783;

  public static final int item_favourite_order_type_placeholder = 2131558784;

  public static final int item_favourite_place_holder = 2131558785;

  public static final int item_new_favourite = 2131558820;
}
