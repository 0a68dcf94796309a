/*
 * Maps color resource names to int identifiers. A caller gets the real ARGB color through
 * Resources or ContextCompat.getColor, which looks the value up for the current configuration, so
 * one identifier can give different colors under different resource sets such as night mode. The
 * identifier is not itself a color: passing R$color.red straight to TextView.setTextColor would
 * paint with the number 2131100961 read as ARGB rather than with the resource's value.
 */
package com.zenmefen.commonstyles;

/**
 * Values rise strictly from first field to last, so no two names share a number. For instance,
 * primaryTextColor (2131100607) and primary_text (2131100612) load separate resources, and
 * swapping one for the other changes what is shown.
 */
public final class R$color {
        public static final int amber = 2131099678;
        public static final int background = 2131099683;
        public static final int background_color_blue = 2131099684;
        public static final int background_color_light_blue = 2131099685;
        public static final int background_gray_color = 2131099688;
        public static final int background_loading_transparent = 2131099689;
        public static final int background_side_bar = 2131099692;
        public static final int black = 2131099693;
        public static final int border_color_light = 2131099696;
        public static final int border_coupon = 2131099697;
        public static final int cancelled_color = 2131099726;
        public static final int card_selected_bg = 2131099730;
        public static final int card_stroke_color = 2131099732;
        public static final int cod_gray = 2131099737;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark are color resources of this package, not
         * the theme attributes with the same names. Reading one through R$color gives the
         * resource's value, not what a theme assigns to an attribute.
         */
        public static final int colorAccent = 2131099738;
        public static final int colorGrayStroke = 2131099741;
        public static final int colorPrimary = 2131099743;
        public static final int colorPrimaryDark = 2131099744;
        public static final int colorSeparator = 2131099746;
        public static final int colorStrokeBorder = 2131099747;
        public static final int color_background = 2131099748;
        public static final int color_border = 2131099750;
        public static final int color_dark_gray = 2131099752;
        public static final int color_dark_gray_blue = 2131099753;
        public static final int color_gray = 2131099754;
        public static final int color_stroke = 2131099757;
        public static final int delete_cart_item = 2131099791;
        public static final int delivered_color = 2131099792;
        public static final int disabled = 2131099837;
        public static final int dodger_blue = 2131099839;
        public static final int dusty_gray = 2131099842;
        public static final int gray_400 = 2131099860;
        public static final int gray_500 = 2131099861;
        public static final int gray_600 = 2131099862;
        public static final int gray_light = 2131099863;
        public static final int green = 2131099866;
        public static final int greyscale = 2131099868;
        public static final int home_indicator = 2131099871;
        public static final int ic_launcher_background = 2131099886;
        public static final int input_background = 2131099888;
        public static final int input_border = 2131099889;
        public static final int input_border_color = 2131099890;
        public static final int light_blue_400 = 2131099891;
        public static final int light_blue_600 = 2131099892;
        public static final int light_gray = 2131099893;
        public static final int light_red = 2131099894;
        public static final int loyalty_green = 2131099895;
        public static final int loyalty_red = 2131099896;
        /**
         * The step from 2131099896 to 2131100500 has no meaning for lookups. Neighbouring names
         * are not a fixed distance apart, so code must never compute one identifier from another
         * by arithmetic.
         */
        public static final int mercury = 2131100500;
        public static final int order_type_bg_color = 2131100567;
        public static final int page_background_color = 2131100570;
        public static final int page_background_white = 2131100571;
        public static final int picked_color = 2131100578;
        public static final int placeholder_color = 2131100587;
        public static final int primaryTextColor = 2131100607;
        public static final int primary_text = 2131100612;
        public static final int red = 2131100961;
        public static final int red_colors = 2131100963;
        public static final int scrim_color = 2131100966;
        public static final int secondaryTextColor = 2131100967;
        public static final int secondary_text = 2131100968;
        public static final int selected_stroke_color = 2131100974;
        public static final int separator = 2131100975;
        public static final int shade_blue = 2131100976;
        public static final int silver = 2131100977;
        public static final int silver_chalice = 2131100978;
        public static final int silver_trans = 2131100980;
        public static final int soldout = 2131100981;
        public static final int strikethrough = 2131100984;
        public static final int textColor = 2131100991;
        public static final int text_color_blue = 2131100992;
        public static final int text_color_red = 2131100994;
        public static final int text_color_red_points = 2131100995;
        public static final int text_coupon_available = 2131100996;
        public static final int toolbar_color = 2131101001;
        public static final int white = 2131101050;
    }
