/*
 * View IDs that this module's layouts assign and that code looks up with findViewById or binding
 * classes. findViewById with an ID its layout lacks returns null instead of failing at compile
 * time.
 */
package com.zenmefen.common;

public final class R$id {
  public static final int btn_right = 2131362148;

  public static final int button_a = 2131362164;

  public static final int button_b = 2131362165;

  public static final int cl_order_type = 2131362366;

  public static final int cl_placeholder_promo = 2131362367;

  public static final int cv_cart = 2131362558;

  public static final int fm_right = 2131363010;

  public static final int ib_navigation = 2131363146;

  public static final int ib_side_menu = 2131363147;

  public static final int imageEmpty = 2131363177;

  public static final int ivLoader = 2131363295;

  public static final int iv_cart = 2131363304;

  public static final int iv_icon = 2131363318;

  public static final int iv_logo = 2131363322;

  public static final int iv_order_type = 2131363328;

  public static final int iv_right = 2131363334;

  /**
   * Short names such as left and right map to one int per name. Every layout in the module that
   * declares @+id/left therefore shares this value.
   */
  public static final int left = 2131363417;

  public static final int left_bottom = 2131363419;

  public static final int left_bottom_triangle = 2131363420;

  public static final int left_triangle = 2131363424;

  public static final int ln_cart = 2131363450;

  public static final int loading_container = 2131363478;

  public static final int right = 2131364244;

  public static final int right_bottom = 2131364246;

  public static final int right_bottom_triangle = 2131364247;

  public static final int right_triangle = 2131364251;

  public static final int shimmer_promotions = 2131364408;

  public static final int shimmer_promotions_category = 2131364409;

  public static final int shimmer_promotions_list = 2131364410;

  public static final int shimmer_promotions_title = 2131364411;

  public static final int space_button_a = 2131364482;

  public static final int space_button_b = 2131364483;

  public static final int tv_cart_qty = 2131364804;

  public static final int tv_message = 2131364851;

  public static final int tv_order_type = 2131364865;

  public static final int tv_order_type_address = 2131364866;

  /**
   * When a root holds more than one view with tv_title, findViewById returns the first match it
   * finds. Searching from the nearest parent decides which view comes back.
   */
  public static final int tv_title = 2131364912;

  public static final int txtEmptyTitle = 2131364933;
}
