/*
 * Holds int handles for eight color resources; callers pass a handle to a lookup such as getColor
 * to get the color, since the field is not the color value itself.
 */
package com.zenmefen.productpagedetails;

public final class R$color {
   public static final int colorBackground = 2131099740;
   public static final int color_blue = 2131099749;
   public static final int color_border = 2131099750;
   public static final int color_dark_blue = 2131099751;
   public static final int color_gray = 2131099754;
   public static final int color_light_blue = 2131099755;
   public static final int color_light_blue_shade = 2131099756;
   public static final int dark_shade_of_grey = 2131099787;
}
