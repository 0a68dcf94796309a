/*
 * Holds constant integer drawable ids, one per name, for code that picks images or backgrounds by
 * id. There is no logic, and each value is distinct and rises in declaration order.
 */
package com.zenmefen.history;

public final class R$drawable {
  public static final int background_rated = 2131230999;
  public static final int custom_rating_progress = 2131231252;
  public static final int hat = 2131231404;
  public static final int ic_access_time = 2131231412;
  public static final int ic_card_bg_new = 2131231468;
  public static final int ic_empty_states_orders = 2131231619;
  public static final int ic_location_dot = 2131231676;
  public static final int ic_question_mark_blue = 2131231788;
  /**
   * The four star names take consecutive values, one for each pairing of checked or unchecked with
   * rated or unrated.
   */
  public static final int ic_star_checked = 2131231834;
  public static final int ic_star_rated = 2131231835;
  public static final int ic_star_unchecked = 2131231836;
  public static final int ic_star_unrated = 2131231837;
  public static final int ic_store_image = 2131231839;
  public static final int ic_union_details = 2131231865;
  /**
   * The three ratingbar names also take consecutive values.
   */
  public static final int ratingbar_empty = 2131232109;
  public static final int ratingbar_filled = 2131232110;
  public static final int ratingbar_new = 2131232111;
  public static final int small_ellipse = 2131232133;
}
