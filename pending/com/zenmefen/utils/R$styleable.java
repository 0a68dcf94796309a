/*
 * Groups the attributes an OtpTextView reads: the array lists their ids, and each OtpTextView_
 * constant is the index of one attribute in that array, so a typed attribute lookup made with the
 * array returns values at those indices. The array must stay sorted in ascending order, which
 * Android requires when it resolves styled attributes, and each index constant must match its
 * entry's position.
 */
package com.zenmefen.utils;

public final class R$styleable {
  /**
   * 31 entries, indices 0 to 30; entries 1 to 30 are the R$attr ids in order, and entry 0 is the
   * one not declared in R$attr, indexed by OtpTextView_android_textColor.
   */
  public static final int[] OtpTextView = new int[] { 
      16842904, 2130968721, 2130968722, 2130968723, 2130968725, 2130968726, 2130968727, 2130968728, 
      2130968729, 2130968730, 2130968731, 2130968732, 2130968774, 2130968775, 2130968776, 2130968777, 
      2130968778, 2130968779, 2130969296, 2130969309, 2130969310, 2130969491, 2130969740, 2130969742, 
      2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130970250, 2130970428 };

  public static final int OtpTextView_android_textColor = 0;

  public static final int OtpTextView_bar_active_color = 1;

  public static final int OtpTextView_bar_enabled = 2;

  public static final int OtpTextView_bar_error_color = 3;

  public static final int OtpTextView_bar_height = 4;

  public static final int OtpTextView_bar_inactive_color = 5;

  public static final int OtpTextView_bar_margin = 6;

  public static final int OtpTextView_bar_margin_bottom = 7;

  public static final int OtpTextView_bar_margin_left = 8;

  public static final int OtpTextView_bar_margin_right = 9;

  public static final int OtpTextView_bar_margin_top = 10;

  public static final int OtpTextView_bar_success_color = 11;

  public static final int OtpTextView_box_margin = 12;

  public static final int OtpTextView_box_margin_bottom = 13;

  public static final int OtpTextView_box_margin_horizontal = 14;

  public static final int OtpTextView_box_margin_left = 15;

  public static final int OtpTextView_box_margin_right = 16;

  public static final int OtpTextView_box_margin_top = 17;

  public static final int OtpTextView_height = 18;

  public static final int OtpTextView_hide_otp = 19;

  public static final int OtpTextView_hide_otp_drawable = 20;

  public static final int OtpTextView_length = 21;

  public static final int OtpTextView_otp = 22;

  public static final int OtpTextView_otp_box_background = 23;

  public static final int OtpTextView_otp_box_background_active = 24;

  public static final int OtpTextView_otp_box_background_error = 25;

  public static final int OtpTextView_otp_box_background_inactive = 26;

  public static final int OtpTextView_otp_box_background_success = 27;

  public static final int OtpTextView_otp_text_size = 28;

  public static final int OtpTextView_text_typeface = 29;

  /**
   * Last index; adding an attribute means adding both an array entry and a constant.
   */
  public static final int OtpTextView_width = 30;
}
