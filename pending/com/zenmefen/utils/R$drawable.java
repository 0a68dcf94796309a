/*
 * Identifiers for seven drawable resources, among them view and dialog backgrounds, an icon, a
 * placeholder image and a splash image.
 */
package com.zenmefen.utils;

public final class R$drawable {
  public static final int background_otp_view = 2131230986;

  public static final int background_rate = 2131230998;

  public static final int bg_dialog_background = 2131231059;

  public static final int bg_dialog_insets = 2131231060;

  public static final int ic_fave_heart = 2131231627;

  public static final int image_placeholder = 2131231882;

  public static final int splash = 2131232137;
}
