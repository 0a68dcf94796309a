/*
 * Identifiers for style and theme resources. Each takes effect when passed to an API that accepts
 * a style resource, such as TextView.setTextAppearance, a ContextThemeWrapper, or a dialog
 * constructor that takes a theme. Underscores in field names stand for the dots in resource names,
 * so Styles_Text_Body names Styles.Text.Body. A dotted style inherits from its prefix unless it
 * declares its own parent.
 */
package com.zenmefen.commonstyles;

public final class R$style {
        public static final int AppBottomSheetDialogTheme = 2132082700;
        /**
         * AppBottomSheetDialogTheme_White names AppBottomSheetDialogTheme.White. Under the dot
         * rule, unless it declares its own parent, it starts from AppBottomSheetDialogTheme and
         * overrides only what it sets. The same holds for AppModalStyle_White.
         */
        public static final int AppBottomSheetDialogTheme_White = 2132082701;
        public static final int AppModalStyle = 2132082702;
        public static final int AppModalStyle_White = 2132082703;
        /**
         * A theme applied to a Context affects views inflated after that point. Views already
         * created keep the attributes they resolved earlier.
         */
        public static final int AppTheme = 2132082704;
        public static final int AuthTabTextAppearance = 2132082705;
        public static final int BottomSheetDialogStyle = 2132082987;
        public static final int BottomSheetDialogTheme = 2132082988;
        public static final int BottomSheetStyle = 2132082989;
        public static final int CustomCardViewStyle = 2132082993;
        public static final int CustomCheckoutTheme = 2132082994;
        public static final int CustomDatePickerDialog = 2132082995;
        public static final int CustomDatePickerStyle = 2132082996;
        public static final int DateTextAppearance = 2132082998;
        public static final int FullScreenDialog = 2132083039;
        public static final int HeaderTextAppearance = 2132083046;
        public static final int MyApp_CircleImageCardView = 2132083091;
        public static final int NewDateTextAppearance = 2132083092;
        public static final int OrderTypeTabTextAppearance = 2132083093;
        public static final int RatingBar = 2132083117;
        public static final int ShapeAppearanceOverlay_CornerSize8 = 2132083179;
        public static final int ShapeAppearanceOverlay_Image_Corner16dp = 2132083180;
        public static final int ShapeAppearanceOverlay_Image_Corner20dp = 2132083181;
        public static final int ShapeAppearanceOverlay_MyApp_Image_Circle = 2132083201;
        public static final int ShapeAppearanceOverlay_MyApp_Image_Corner12dp = 2132083202;
        public static final int ShapeAppearanceOverlay_MyApp_Image_Corner16dp = 2132083203;
        public static final int ShapeAppearanceOverlay_MyApp_Image_Corner8dp = 2132083204;
        public static final int ShapeAppearanceOverlay_card_custom_corners = 2132083205;
        public static final int SpinnerTheme = 2132083206;
        /**
         * Styles_Text_* and TextAppearance_* are parallel families with separate identifiers, for
         * example Styles_Text_Body at 2132083207 and TextAppearance_Body at 2132083285. Whichever
         * one is passed to setTextAppearance, only its text appearance attributes are applied, and
         * any layout or padding attributes it holds are ignored.
         */
        public static final int Styles_Text_Body = 2132083207;
        public static final int Styles_Text_Body_Medium = 2132083208;
        public static final int Styles_Text_Callout = 2132083209;
        public static final int Styles_Text_Caption = 2132083210;
        public static final int Styles_Text_Caption_Regular = 2132083211;
        public static final int Styles_Text_Caption_Semibold = 2132083212;
        public static final int Styles_Text_Caption_Semibold_Common = 2132083213;
        public static final int Styles_Text_Caption_Semibold_Normal = 2132083214;
        public static final int Styles_Text_Dialog_Content = 2132083215;
        public static final int Styles_Text_Footnote = 2132083216;
        /**
         * Footnote_Bold is 2132083222, above Footnote_Semi_Bold at 2132083221 even though it is
         * listed before it. Numbers here do not follow name order, so never derive one style
         * identifier from another.
         */
        public static final int Styles_Text_Footnote_Bold = 2132083222;
        public static final int Styles_Text_Footnote_Light = 2132083217;
        public static final int Styles_Text_Footnote_Medium = 2132083218;
        public static final int Styles_Text_Footnote_Medium_Regular = 2132083219;
        public static final int Styles_Text_Footnote_Regular_Large = 2132083220;
        public static final int Styles_Text_Footnote_Semi_Bold = 2132083221;
        public static final int Styles_Text_Headline = 2132083223;
        public static final int Styles_Text_Headline1 = 2132083224;
        public static final int Styles_Text_Headline_Regular = 2132083225;
        public static final int Styles_Text_LargeTitle = 2132083226;
        public static final int Styles_Text_LargeTitle1 = 2132083227;
        public static final int Styles_Text_NavigationLabel = 2132083228;
        public static final int Styles_Text_SmallTitle = 2132083229;
        public static final int Styles_Text_Subheadline = 2132083230;
        public static final int Styles_Text_Subheadline_Medium = 2132083231;
        public static final int Styles_Text_Title1 = 2132083232;
        public static final int Styles_Text_Title2 = 2132083233;
        public static final int Styles_Text_Title3 = 2132083234;
        public static final int TextAppearance_Body = 2132083285;
        public static final int TextAppearance_Body_Medium = 2132083286;
        public static final int TextAppearance_Callout = 2132083287;
        public static final int TextAppearance_Caption = 2132083288;
        public static final int TextAppearance_Caption_Normal = 2132083289;
        public static final int TextAppearance_Caption_Regular = 2132083290;
        public static final int TextAppearance_Caption_Semibold = 2132083291;
        public static final int TextAppearance_Dialog_Caption_Regular = 2132083313;
        public static final int TextAppearance_Footnote = 2132083314;
        public static final int TextAppearance_Footnote_Bold = 2132083317;
        public static final int TextAppearance_Footnote_Large = 2132083318;
        public static final int TextAppearance_Footnote_Medium = 2132083319;
        /**
         * Listing order and numbers differ here too: Medium_Regular is 2132083315 and Semi_Bold is
         * 2132083316, both below Footnote_Bold at 2132083317.
         */
        public static final int TextAppearance_Footnote_Medium_Regular = 2132083315;
        public static final int TextAppearance_Footnote_Semi_Bold = 2132083316;
        public static final int TextAppearance_Headline = 2132083320;
        public static final int TextAppearance_Headline1 = 2132083321;
        public static final int TextAppearance_Headline5 = 2132083322;
        public static final int TextAppearance_LargeTitle = 2132083323;
        public static final int TextAppearance_LargeTitle1 = 2132083324;
        public static final int TextAppearance_NavigationLabel = 2132083381;
        public static final int TextAppearance_SmallTitle = 2132083382;
        public static final int TextAppearance_Subheadline = 2132083383;
        public static final int TextAppearance_Subheadline_Medium = 2132083384;
        public static final int TextAppearance_Title1 = 2132083385;
        public static final int TextAppearance_Title2 = 2132083386;
        public static final int TextAppearance_Title3 = 2132083387;
        public static final int TextStyles = 2132083392;
        public static final int WeekDayTextAppearance = 2132083635;
        public static final int WeekTextAppearance = 2132083636;
        /**
         * Widget_AppTheme_MyView names Widget.AppTheme.MyView. A style passed as defStyleRes to
         * obtainStyledAttributes supplies only the values that neither the XML attributes nor the
         * defStyleAttr style set.
         */
        public static final int Widget_AppTheme_MyView = 2132083712;
    }
