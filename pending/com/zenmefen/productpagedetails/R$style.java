/*
 * Holds handles for three styles, passed wherever a theme or style resource ID is expected.
 */
package com.zenmefen.productpagedetails;

public final class R$style {
   public static final int AppTheme = 2132082704;
   public static final int BottomSheetDialogTheme = 2132082988;
   public static final int BottomSheetStyle = 2132082989;
}
