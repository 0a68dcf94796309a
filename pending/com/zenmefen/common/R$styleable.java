/*
 * Arrays of attribute IDs from R$attr, one per custom view, with index constants giving each
 * attribute's position. A view passes the array to obtainStyledAttributes and reads the returned
 * TypedArray at those indexes. Each array is in ascending order of ID.
 */
package com.zenmefen.common;

public final class R$styleable {
  /**
   * Attributes repeat across arrays. navButton 2130969714 is index 0 in three arrays.
   * rightButtonIcon is index 1 in CustomButtonsToolbar and index 2 in MainToolbar and
   * OrderTypeToolbar.
   */
  public static final int[] CustomButtonsToolbar = {
    2130969714, 2130969864, 2130970285, 2130970297
  };

  public static final int[] EmptyStateView = {
    2130969153, 2130969154
  };

  public static final int[] MainToolbar = {
    2130969490, 2130969523, 2130969864
  };

  public static final int[] OrderTypeToolbar = {
    2130969714, 2130969863, 2130969864, 2130969866
  };

  public static final int[] SlantedTextView = {
    2130970006, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011
  };

  public static final int[] TitleToolbar = {
    2130969714, 2130969863, 2130969865, 2130970285
  };

  /**
   * Each index must match its ID's position in the arrays above. For example, TitleToolbar_title =
   * 3 points at 2130970285, so getString(TitleToolbar_title) reads title. Editing an array without
   * these constants shifts every later read.
   */
  public static final int CustomButtonsToolbar_navButton = 0;

  public static final int CustomButtonsToolbar_rightButtonIcon = 1;

  public static final int CustomButtonsToolbar_title = 2;

  public static final int CustomButtonsToolbar_titleTextColor = 3;

  public static final int EmptyStateView_emptyStateDrawable = 0;

  public static final int EmptyStateView_emptyStateTitle = 1;

  public static final int MainToolbar_leftButton = 0;

  public static final int MainToolbar_logo = 1;

  public static final int MainToolbar_rightButtonIcon = 2;

  public static final int OrderTypeToolbar_navButton = 0;

  public static final int OrderTypeToolbar_rightButtonColor = 1;

  public static final int OrderTypeToolbar_rightButtonIcon = 2;

  public static final int OrderTypeToolbar_rightButtonTextColor = 3;

  public static final int SlantedTextView_slantedBackgroundColor = 0;

  public static final int SlantedTextView_slantedLength = 1;

  public static final int SlantedTextView_slantedMode = 2;

  public static final int SlantedTextView_slantedText = 3;

  public static final int SlantedTextView_slantedTextColor = 4;

  public static final int SlantedTextView_slantedTextSize = 5;

  public static final int TitleToolbar_navButton = 0;

  public static final int TitleToolbar_rightButtonColor = 1;

  public static final int TitleToolbar_rightButtonLabel = 2;

  public static final int TitleToolbar_title = 3;
}
