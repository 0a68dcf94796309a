/*
 * Lists generated ids for dimension resources, and code turns each id into a size through
 * Resources at run time.
 */
package com.zenmefen.cart;

public final class R$dimen {

    /**
     * getDimensionPixelSize rounds the resolved value to whole pixels while getDimension keeps the
     * fraction, so two views sized from the same id can differ by a pixel depending on which call
     * each uses.
     */
    public static final int cart_icon_width = 2131166057;

    public static final int category_icon = 2131166058;

    public static final int category_icon_12dp = 2131166059;

    public static final int category_icon_rounded_corner = 2131166060;

    public static final int design_bottom_navigation_height = 2131166096;

    public static final int item_menu_image_size = 2131166215;

    public static final int item_upsell_image_size = 2131166223;

    public static final int menu_appbar_height = 2131166709;

    public static final int menu_appbar_height_no_slider = 2131166710;

    public static final int menu_appbar_height_no_slider_list = 2131166711;

    public static final int menu_appbar_height_no_slider_text = 2131166712;

    public static final int menu_item_details_image_height = 2131166713;

    public static final int no_slider_pixel = 2131166912;

    public static final int pickup_branch_panel_height = 2131166952;

    public static final int pickup_location_padding_bottom = 2131166953;

    /**
     * A name like pixel_40 or seventy_dp does not fix the size: the number comes from the
     * dimension resource and is scaled for screen density when it is read.
     */
    public static final int pixel_40 = 2131166954;

    public static final int pixel_five = 2131166955;

    public static final int pixel_spacing = 2131166956;

    public static final int pixel_ten = 2131166957;

    public static final int pixel_twenty_five = 2131166958;

    public static final int popup_balloon_height = 2131166973;

    public static final int search_bar_start_width = 2131166985;

    public static final int search_box_bottom_padding = 2131166986;

    public static final int search_box_bottom_padding_no_sliders = 2131166987;

    public static final int search_box_bottom_padding_start_text = 2131166988;

    public static final int search_box_bottom_padding_text_only = 2131166989;

    public static final int search_box_desired_bottom_padding = 2131166990;

    public static final int search_box_desired_bottom_padding_no_sliders = 2131166991;

    public static final int search_box_desired_bottom_padding_text_only = 2131166992;

    public static final int search_placement_bottom_top = 2131166993;

    public static final int seventy_dp = 2131166995;

    public static final int spacing_18 = 2131167002;

    public static final int spacing_88 = 2131167003;

    /**
     * status_bar_height is a resource of this app, so its value is whatever that resource defines
     * rather than a measurement taken from the device at run time.
     */
    public static final int status_bar_height = 2131167006;

    public static final int tab_layout_no_search = 2131167007;

    public static final int tab_layout_search_only = 2131167008;

    public static final int tabs_height = 2131167009;

    public static final int title_text_size = 2131167013;

}
