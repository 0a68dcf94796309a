/*
 * Identifiers for thirteen color resources, from theme colors to plain black, white and
 * transparent. Fields hold only ids; the actual color values live in the resources, so code must
 * resolve an id through Android before drawing with it.
 */
package com.zenmefen.utils;

public final class R$color {
  public static final int black = 2131099693;

  public static final int colorAccent = 2131099738;

  public static final int colorAlertSuccess = 2131099739;

  public static final int colorOnAlertSuccess = 2131099742;

  public static final int colorPrimary = 2131099743;

  public static final int colorPrimaryDark = 2131099744;

  public static final int mercury = 2131100500;

  public static final int otpColor = 2131100569;

  public static final int placeholder_color = 2131100587;

  public static final int primary_text = 2131100612;

  public static final int secondary_text = 2131100968;

  public static final int transparent = 2131101004;

  public static final int white = 2131101050;
}
