/*
 * Declares the one integer constant naming the nutrition info bottom sheet layout.
 */
package com.zenmefen.nutritiondetails;

public final class R$layout {
  public static final int dialog_nutrition_info_bottom_sheet;

  static {
    dialog_nutrition_info_bottom_sheet = 2131558584;
  }
}
