/*
 * Maps style names to int ids that can be used as themes; each _White variant is its own id, one
 * number above its base.
 */
package com.zenmefen.ordertype;

public final class R$style {
      public static final int AppBottomSheetDialogTheme = 2132082700;
      public static final int AppBottomSheetDialogTheme_White = 2132082701;
      public static final int AppModalStyle = 2132082702;
      public static final int AppModalStyle_White = 2132082703;
    }
