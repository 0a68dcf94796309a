/*
 * Holds generated ids for style and theme resources, applied through setTheme, dialog constructors
 * or ContextThemeWrapper.
 */
package com.zenmefen.cart;

public final class R$style {

    public static final int AppTheme = 2132082704;

    public static final int AuthTabTextAppearance = 2132082705;

    public static final int BottomSheetDialogTheme = 2132082988;

    public static final int BottomSheetStyle = 2132082989;

    public static final int CustomCheckoutTheme = 2132082994;

    public static final int DateTextAppearance = 2132082998;

    public static final int FullScreenDialog = 2132083039;

    public static final int HeaderTextAppearance = 2132083046;

    public static final int NewDateTextAppearance = 2132083092;

    public static final int OrderTypeTabTextAppearance = 2132083093;

    public static final int RatingBar = 2132083117;

    /**
     * Android turns dots in a style's XML name into underscores in the field name, so
     * ShapeAppearanceOverlay_CornerSize8 and Widget_AppTheme_MyView may refer to dotted names in
     * the resource files.
     */
    public static final int ShapeAppearanceOverlay_CornerSize8 = 2132083179;

    public static final int WeekDayTextAppearance = 2132083635;

    public static final int WeekTextAppearance = 2132083636;

    public static final int Widget_AppTheme_MyView = 2132083712;

}
