/*
 * Integer resource identifiers for two colors, fav_color and unfav_color.
 */
package com.zenmefen.menu;

public final class R$color {
  public static final int fav_color = 2131099853;

  public static final int unfav_color = 2131101031;
}
