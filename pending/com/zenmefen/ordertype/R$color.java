/*
 * Maps color resource names to int ids; an id is a handle, not an ARGB value, so it must go
 * through a resource lookup such as Context.getColor before it can be drawn.
 */
package com.zenmefen.ordertype;

public final class R$color {
      public static final int card_bg_selected = 2131099727;
      /**
       * card_bg_stroke (2131099728) and card_stroke (2131099731) are separate colors with separate
       * ids.
       */
      public static final int card_bg_stroke = 2131099728;
      public static final int card_bg_unselected = 2131099729;
      public static final int card_stroke = 2131099731;
      public static final int colorAccent = 2131099738;
      public static final int colorPrimary = 2131099743;
      public static final int grayscale = 2131099865;
      public static final int page_background_white = 2131100571;
      public static final int placeholder_color = 2131100587;
      public static final int primary_text = 2131100612;
      public static final int white = 2131101050;
    }
