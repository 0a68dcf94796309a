/*
 * Identifiers for dimension resources. Resources.getDimension returns the value in pixels as a
 * float, converted from the resource's own unit for the device. getDimensionPixelSize rounds that
 * value to an int and makes any nonzero value at least one pixel, while getDimensionPixelOffset
 * truncates it. A value of 0.4px therefore comes back as 0.4f, 1 and 0 from the three calls.
 */
package com.zenmefen.commonstyles;

public final class R$dimen {
        /**
         * The int holds no size. A size must be read from the resource, never taken from a figure
         * in a name such as margin_10dp or seventy_dp.
         */
        public static final int cart_icon_width = 2131166057;
        public static final int category_icon = 2131166058;
        public static final int category_icon_12dp = 2131166059;
        public static final int category_icon_rounded_corner = 2131166060;
        public static final int design_bottom_navigation_height = 2131166096;
        public static final int dimen = 2131166139;
        public static final int elevation_large = 2131166144;
        public static final int elevation_medium = 2131166145;
        public static final int elevation_small = 2131166146;
        public static final int item_menu_image_size = 2131166215;
        public static final int item_upsell_image_size = 2131166223;
        public static final int line_height_body = 2131166224;
        public static final int line_height_callout = 2131166225;
        public static final int line_height_caption = 2131166226;
        public static final int line_height_dialog_content = 2131166227;
        public static final int line_height_footnote = 2131166228;
        public static final int line_height_footnote_bold = 2131166229;
        public static final int line_height_headline = 2131166230;
        public static final int line_height_headline_regular = 2131166231;
        public static final int line_height_large_title = 2131166232;
        public static final int line_height_navigation_label = 2131166233;
        public static final int line_height_subheadline = 2131166234;
        public static final int line_height_title1 = 2131166235;
        public static final int line_height_title2 = 2131166236;
        public static final int line_height_title3 = 2131166237;
        /**
         * Fields are listed in string order, so margin_113dp comes before margin_200dp and
         * margin_20dp. Their identifiers follow that order too: 2131166627, 2131166628,
         * 2131166629.
         */
        public static final int margin_10dp = 2131166626;
        public static final int margin_113dp = 2131166627;
        public static final int margin_200dp = 2131166628;
        public static final int margin_20dp = 2131166629;
        public static final int margin_21dp = 2131166630;
        public static final int margin_228dp = 2131166631;
        public static final int margin_22dp = 2131166632;
        public static final int margin_24dp = 2131166633;
        public static final int margin_25dp = 2131166634;
        public static final int margin_2dp = 2131166635;
        public static final int margin_30dp = 2131166636;
        public static final int margin_46 = 2131166637;
        public static final int margin_5dp = 2131166638;
        public static final int margin_8dp = 2131166639;
        /**
         * Seven x-prefixed margins follow margin_xlarge. Each is a separate resource, so nothing
         * in these ints ranks them, and any ordering of sizes exists only in the resource values.
         */
        public static final int margin_large = 2131166658;
        public static final int margin_medium = 2131166659;
        public static final int margin_micro = 2131166660;
        public static final int margin_small = 2131166661;
        public static final int margin_xlarge = 2131166662;
        public static final int margin_xxlarge = 2131166663;
        public static final int margin_xxxlarge = 2131166664;
        public static final int margin_xxxxlarge = 2131166665;
        public static final int margin_xxxxxlarge = 2131166666;
        public static final int margin_xxxxxxlarge = 2131166667;
        public static final int margin_xxxxxxxlarge = 2131166668;
        public static final int menu_appbar_height = 2131166709;
        public static final int menu_appbar_height_no_slider = 2131166710;
        public static final int menu_appbar_height_no_slider_list = 2131166711;
        public static final int menu_appbar_height_no_slider_text = 2131166712;
        public static final int menu_item_details_image_height = 2131166713;
        public static final int no_slider_pixel = 2131166912;
        public static final int order_type_padding = 2131166928;
        public static final int padding_large = 2131166934;
        public static final int padding_medium = 2131166935;
        public static final int padding_micro = 2131166936;
        public static final int padding_small = 2131166937;
        public static final int padding_smallest = 2131166938;
        public static final int padding_xlarge = 2131166939;
        public static final int padding_xxlarge = 2131166940;
        public static final int pickup_branch_panel_height = 2131166952;
        public static final int pickup_location_padding_bottom = 2131166953;
        /**
         * Names like pixel_ten or pixel_five do not fix a unit. They are dimension resources like
         * the rest, and the getters above convert each according to the unit its resource
         * declares.
         */
        public static final int pixel_40 = 2131166954;
        public static final int pixel_five = 2131166955;
        public static final int pixel_spacing = 2131166956;
        public static final int pixel_ten = 2131166957;
        public static final int pixel_twenty_five = 2131166958;
        public static final int popup_balloon_height = 2131166973;
        public static final int radius_large = 2131166974;
        public static final int radius_medium = 2131166975;
        public static final int radius_micro = 2131166976;
        public static final int radius_small = 2131166977;
        public static final int radius_xlarge = 2131166978;
        public static final int search_bar_start_width = 2131166985;
        /**
         * The desired_ variants are separate identifiers beside the plain ones:
         * search_box_bottom_padding is 2131166986 and search_box_desired_bottom_padding is
         * 2131166990. Switching between them changes which resource is loaded.
         */
        public static final int search_box_bottom_padding = 2131166986;
        public static final int search_box_bottom_padding_no_sliders = 2131166987;
        public static final int search_box_bottom_padding_start_text = 2131166988;
        public static final int search_box_bottom_padding_text_only = 2131166989;
        public static final int search_box_desired_bottom_padding = 2131166990;
        public static final int search_box_desired_bottom_padding_no_sliders = 2131166991;
        public static final int search_box_desired_bottom_padding_text_only = 2131166992;
        public static final int search_placement_bottom_top = 2131166993;
        public static final int seventy_dp = 2131166995;
        public static final int space_large = 2131166997;
        public static final int space_medium = 2131166998;
        public static final int space_micro = 2131166999;
        public static final int space_small = 2131167000;
        public static final int space_xlarge = 2131167001;
        public static final int spacing_18 = 2131167002;
        public static final int spacing_88 = 2131167003;
        public static final int spinner_padding_end = 2131167004;
        public static final int spinner_padding_start = 2131167005;
        /**
         * This identifier belongs to this package, so it gives whatever this resource holds for
         * the current configuration. It is not measured from the window at runtime.
         */
        public static final int status_bar_height = 2131167006;
        public static final int tab_layout_no_search = 2131167007;
        public static final int tab_layout_search_only = 2131167008;
        public static final int tabs_height = 2131167009;
        public static final int title_text_size = 2131167013;
        public static final int view_keyboard_regular = 2131167047;
        public static final int view_keyboard_shown = 2131167048;
    }
