/*
 * Identifiers for three style resources: the app theme and two bottom sheet styles.
 */
package com.zenmefen.utils;

public final class R$style {
  public static final int AppTheme = 2132082704;

  public static final int BottomSheetDialogTheme = 2132082988;

  public static final int BottomSheetStyle = 2132082989;
}
