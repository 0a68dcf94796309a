/*
 * Integer resource IDs for the custom XML attributes declared in this module. R$styleable groups
 * the same values into per-view arrays. For example, slantedText 2130970009 sits at index 3 of
 * SlantedTextView.
 */
package com.zenmefen.common;

public final class R$attr {
  public static final int emptyStateDrawable = 2130969153;

  public static final int emptyStateTitle = 2130969154;

  public static final int leftButton = 2130969490;

  public static final int logo = 2130969523;

  /**
   * navButton is found in three styleable arrays: CustomButtonsToolbar, OrderTypeToolbar and
   * TitleToolbar.
   */
  public static final int navButton = 2130969714;

  public static final int rightButtonColor = 2130969863;

  public static final int rightButtonIcon = 2130969864;

  public static final int rightButtonLabel = 2130969865;

  public static final int rightButtonTextColor = 2130969866;

  public static final int slantedBackgroundColor = 2130970006;

  public static final int slantedLength = 2130970007;

  public static final int slantedMode = 2130970008;

  public static final int slantedText = 2130970009;

  public static final int slantedTextColor = 2130970010;

  public static final int slantedTextSize = 2130970011;

  public static final int title = 2130970285;

  public static final int titleTextColor = 2130970297;
}
