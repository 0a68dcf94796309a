/*
 * Lists int handles for this package's drawables: backgrounds, icons, and paired images for
 * selected and unselected states. Each field is a static final int, so Java copies its value into
 * any class that reads it when that class is compiled, and a changed value reaches only callers
 * compiled again. The values rise strictly down the list, so each handle is distinct.
 */
package com.zenmefen.productpagedetails;

public final class R$drawable {
   public static final int background_favourite = 2131230949;
   public static final int background_oval = 2131230988;
   public static final int bg_background_border = 2131231047;
   public static final int bg_background_sizes_selector = 2131231048;
   public static final int bg_menu_item_background = 2131231074;
   public static final int bg_menu_item_details_background = 2131231075;
   /**
    * The selected and unselected modifier backgrounds are separate handles (2131231076 and
    * 2131231078), so a view that changes state has to be given the one matching its current
    * selection.
    */
   public static final int bg_modifier_item_selected = 2131231076;
   public static final int bg_modifier_item_selector = 2131231077;
   public static final int bg_modifier_item_unselected = 2131231078;
   public static final int bg_rounded_25_radius_background = 2131231083;
   public static final int bg_rounded_background = 2131231084;
   public static final int bg_rounded_drive_thru = 2131231085;
   public static final int card_view_selector = 2131231142;
   public static final int ic_add = 2131231415;
   public static final int ic_car = 2131231463;
   public static final int ic_close = 2131231520;
   public static final int ic_combo_size = 2131231530;
   public static final int ic_delete = 2131231557;
   public static final int ic_delete_btn = 2131231560;
   public static final int ic_edit_blue = 2131231597;
   public static final int ic_frequent_favourites = 2131231638;
   /**
    * The two heart images hold adjacent values, 2131231649 and 2131231650, yet each is its own
    * handle; code choosing by state names the matching field.
    */
   public static final int ic_heart_selected = 2131231649;
   public static final int ic_heart_unselected = 2131231650;
   public static final int ic_marker_red = 2131231699;
   public static final int ic_menu_image_background = 2131231706;
   public static final int ic_new_minus = 2131231718;
   public static final int ic_plus_button = 2131231772;
   public static final int ic_size_drawable_checked = 2131231831;
   public static final int item_drawable_checked_state = 2131231913;
   public static final int item_drawable_radio_state = 2131231914;
   public static final int modifier_item_bg_selected_state = 2131231997;
   public static final int modifier_item_bg_unselected_state = 2131231998;
   public static final int modifier_item_checked_selected = 2131231999;
   public static final int modifier_item_checked_unselected = 2131232000;
   public static final int modifier_item_radio_unselected = 2131232001;
   public static final int modifier_item_unselected = 2131232003;
   public static final int modifier_radio_item_selected = 2131232004;
   public static final int product_image_details = 2131232094;
   public static final int product_page_details_border = 2131232095;
   /**
    * Three quantity images: one gray down image and two up variants, blue and blue_gray, each with
    * its own handle.
    */
   public static final int quantity_down_gray = 2131232099;
   public static final int quantity_up_blue = 2131232100;
   public static final int quantity_up_blue_gray = 2131232101;
   public static final int rounded_corner = 2131232113;
   public static final int rounded_top_corner = 2131232114;
   /**
    * size, size_selected and size_unselected are three handles, 2131232130 through 2131232132, one
    * for the base image and one for each selection state.
    */
   public static final int size = 2131232130;
   public static final int size_selected = 2131232131;
   public static final int size_unselected = 2131232132;
   public static final int test_background = 2131232169;
}
