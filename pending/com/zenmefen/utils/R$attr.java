/*
 * Identifiers of the custom view attributes that R$styleable.OtpTextView groups. Every value here
 * reappears in that array, in the same ascending order, at the index named by the matching
 * OtpTextView_ constant. Keep both files in step: a changed id here with a stale array entry means
 * the attribute is read from the wrong slot or not at all.
 */
package com.zenmefen.utils;

public final class R$attr {
  /**
   * Example of the pairing: 2130968721 sits at index 1 of OtpTextView, and
   * OtpTextView_bar_active_color is 1.
   */
  public static final int bar_active_color = 2130968721;

  public static final int bar_enabled = 2130968722;

  public static final int bar_error_color = 2130968723;

  public static final int bar_height = 2130968725;

  public static final int bar_inactive_color = 2130968726;

  public static final int bar_margin = 2130968727;

  public static final int bar_margin_bottom = 2130968728;

  public static final int bar_margin_left = 2130968729;

  public static final int bar_margin_right = 2130968730;

  public static final int bar_margin_top = 2130968731;

  public static final int bar_success_color = 2130968732;

  public static final int box_margin = 2130968774;

  public static final int box_margin_bottom = 2130968775;

  public static final int box_margin_horizontal = 2130968776;

  public static final int box_margin_left = 2130968777;

  public static final int box_margin_right = 2130968778;

  public static final int box_margin_top = 2130968779;

  /**
   * height, length, otp and width stand apart from the bar_ and box_ groups; their ids jump ahead
   * yet stay ascending, as the styleable array requires.
   */
  public static final int height = 2130969296;

  public static final int hide_otp = 2130969309;

  public static final int hide_otp_drawable = 2130969310;

  public static final int length = 2130969491;

  public static final int otp = 2130969740;

  public static final int otp_box_background = 2130969742;

  public static final int otp_box_background_active = 2130969743;

  public static final int otp_box_background_error = 2130969744;

  public static final int otp_box_background_inactive = 2130969745;

  public static final int otp_box_background_success = 2130969746;

  public static final int otp_text_size = 2130969747;

  public static final int text_typeface = 2130970250;

  public static final int width = 2130970428;
}
