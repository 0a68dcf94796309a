/*
 * Drawable resource IDs for this module, passed to calls such as setImageResource or
 * setBackgroundResource. Each field is a static final int constant, so Java copies its value into
 * every class compiled against it. Changing a value here does not reach those classes until they
 * are recompiled.
 */
package com.zenmefen.common;

public final class R$drawable {
  public static final int background_rounded_corner_bottom_20 = 2131231008;

  public static final int background_rounded_corner_top_20 = 2131231009;

  public static final int background_spinner_order_type = 2131231023;

  public static final int common_background_blue_minimum_cart = 2131231223;

  public static final int common_background_circle_white_28dp = 2131231224;

  public static final int common_background_edit_field = 2131231225;

  public static final int common_background_half_corner_top = 2131231226;

  public static final int common_rounder_corner = 2131231246;

  /**
   * Stands among the ic_ entries without that prefix. Field order carries no meaning, since each
   * ID is read by name.
   */
  public static final int zenmefen_logo_arabic = 2131231406;

  public static final int ic_address_location = 2131231419;

  public static final int ic_address_user_home = 2131231420;

  public static final int ic_address_user_work = 2131231422;

  public static final int ic_cart_delivery_v2 = 2131231479;

  public static final int ic_cart_pickup_home = 2131231482;

  public static final int ic_checkbox_input_blue = 2131231492;

  public static final int ic_checkbox_input_green = 2131231493;

  public static final int ic_circle_info = 2131231510;

  public static final int ic_circle_xmark = 2131231514;

  /**
   * ic_close, ic_common_close and ic_plain_close are three distinct values. Any int is accepted
   * where a drawable ID is expected, so picking the wrong one compiles and shows up only at run
   * time.
   */
  public static final int ic_close = 2131231520;

  public static final int ic_common_black_plus = 2131231532;

  public static final int ic_common_calories = 2131231533;

  public static final int ic_common_close = 2131231534;

  public static final int ic_common_payment_type_card = 2131231536;

  public static final int ic_common_payment_type_cash = 2131231537;

  public static final int ic_common_payment_type_cod = 2131231538;

  public static final int ic_common_quantity_counter = 2131231539;

  public static final int ic_common_quantity_up_blue = 2131231540;

  public static final int ic_delivery_left = 2131231569;

  public static final int ic_delivery_right = 2131231573;

  public static final int ic_dialog_error = 2131231577;

  public static final int ic_drop_down = 2131231594;

  public static final int ic_empty_elvetro = 2131231611;

  public static final int ic_empty_payment = 2131231616;

  /**
   * ic_favorite_empty and ic_favourite_empty differ only in spelling yet hold different IDs. Using
   * the other spelling loads the other drawable with no compile error.
   */
  public static final int ic_favorite_empty = 2131231628;

  public static final int ic_favorite_filled = 2131231629;

  public static final int ic_favourite_empty = 2131231631;

  public static final int ic_favourites_selected = 2131231632;

  public static final int ic_history_circle_white = 2131231656;

  public static final int ic_loyalty_equivalent = 2131231684;

  public static final int ic_loyalty_history = 2131231685;

  public static final int ic_navigate_back = 2131231716;

  public static final int ic_navigate_back_circle_white = 2131231717;

  public static final int ic_plain_close = 2131231770;

  public static final int ic_points_to_sar_arrow = 2131231774;

  public static final int ic_promotion_not_required = 2131231779;

  public static final int ic_promotion_required = 2131231780;

  public static final int ic_store_blue_location = 2131231838;

  public static final int ic_toolbar_cart = 2131231848;

  public static final int ic_toolbar_side_menu = 2131231849;

  public static final int image_placeholder = 2131231882;

  /**
   * notification and notification_large are separate IDs, and only the suffix decides which one a
   * caller gets.
   */
  public static final int notification = 2131232045;

  public static final int notification_large = 2131232055;

  public static final int thumb_selector = 2131232171;

  public static final int track_selector = 2131232176;
}
