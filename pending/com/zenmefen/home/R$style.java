/*
 * Maps three style names to int ids, the highest values among these resource classes.
 */
package com.zenmefen.home;

public final class R$style {
    public static final int AppTheme = 2132082704;
    public static final int BottomSheetDialogTheme = 2132082988;
    public static final int BottomSheetStyle = 2132082989;
}
