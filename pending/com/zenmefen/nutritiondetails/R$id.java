/*
 * Declares integer constants that name the views of the nutrition info bottom sheet, one final
 * field per view, each assigned exactly once in the static initializer below.
 */
package com.zenmefen.nutritiondetails;

public final class R$id {
  public static final int guideLineImageLeft;

  public static final int guidelineLeft;

  public static final int guidelineRight;

  public static final int icClose;

  public static final int imageSeparator;

  public static final int nutritionImage;

  public static final int progressBar;

  public static final int storyLayout;

  public static final int txtNutritionInfo;

  public static final int txtNutritionLabel;

  public static final int txtStory;

  public static final int txtStoryDescription;

  public static final int viewSeparator;

  static {
    // The thirteen values are all distinct and rise in declaration order; refer to them through
    // the field names rather than copying the numbers.
    guideLineImageLeft = 2131363096;
    guidelineLeft = 2131363106;
    guidelineRight = 2131363107;
    icClose = 2131363154;
    imageSeparator = 2131363183;
    nutritionImage = 2131363815;
    progressBar = 2131364117;
    storyLayout = 2131364543;
    txtNutritionInfo = 2131364950;
    txtNutritionLabel = 2131364951;
    txtStory = 2131364957;
    txtStoryDescription = 2131364958;
    viewSeparator = 2131365027;
  }
}
