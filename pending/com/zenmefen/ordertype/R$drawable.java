/*
 * Maps drawable resource names to int ids for images and backgrounds. Each field is a compile-time
 * constant, so Java copies its number into any class that reads it when that class is compiled,
 * and a changed value reaches such code only after a rebuild. Selected, unselected and checked
 * looks are separate drawables here, so showing a state means picking the matching field.
 */
package com.zenmefen.ordertype;

public final class R$drawable {
      public static final int arrow_back_new = 2131230889;
      public static final int arrow_forward_android = 2131230891;
      public static final int background_8dp_search = 2131230901;
      public static final int background_add_to_bag = 2131230904;
      public static final int background_bg_button_common = 2131230910;
      public static final int background_bg_order_types = 2131230911;
      public static final int background_order_type = 2131230974;
      public static final int background_order_type_pickup_bg = 2131230976;
      public static final int background_type_order_bg = 2131231035;
      public static final int bg_6dp_white = 2131231046;
      public static final int bg_choose = 2131231052;
      public static final int bg_close_time = 2131231053;
      public static final int bg_deliver = 2131231057;
      /**
       * bg_deliver and bg_deliver_selected happen to be adjacent (2131231057 and 2131231058), but
       * the bg_types group below shows that adjacency cannot be relied on.
       */
      public static final int bg_deliver_selected = 2131231058;
      public static final int bg_km = 2131231068;
      public static final int bg_label = 2131231069;
      public static final int bg_label_selected = 2131231070;
      public static final int bg_pickup_methods = 2131231079;
      public static final int bg_stroke_common = 2131231087;
      /**
       * Ids must not be derived by arithmetic: bg_types_selected is 2131231089, yet
       * bg_types_selected + 1 is bg_types_text (2131231090), not bg_types_unselected (2131231091).
       */
      public static final int bg_types = 2131231088;
      public static final int bg_types_selected = 2131231089;
      public static final int bg_types_text = 2131231090;
      public static final int bg_types_unselected = 2131231091;
      public static final int bottom_top_radius = 2131231095;
      public static final int branch_icon_new = 2131231098;
      /**
       * branch_pin and branch_pin_selected form one pair, and branch_selected and
       * branch_unselected form another; these are four distinct ids.
       */
      public static final int branch_pin = 2131231099;
      public static final int branch_pin_selected = 2131231100;
      public static final int branch_selected = 2131231101;
      public static final int branch_unselected = 2131231102;
      public static final int circle_bg_white = 2131231153;
      public static final int directions_car = 2131231267;
      public static final int directions_walk = 2131231269;
      public static final int dish_sample = 2131231270;
      /**
       * empty_addresses here (2131231284) shares its name with the view id R$id.empty_addresses
       * (2131362810); this value, not the view id, names the drawable.
       */
      public static final int empty_addresses = 2131231284;
      public static final int ic_address_user_location = 2131231421;
      public static final int ic_arrow_right_white = 2131231439;
      public static final int ic_blank_type = 2131231447;
      public static final int ic_car_brand_default = 2131231464;
      /**
       * Each ic_choose_ icon has a _new twin one number higher, for example ic_choose_pickup
       * 2131231506 and ic_choose_pickup_new 2131231507; they are different drawables, so use the
       * named field rather than adding 1.
       */
      public static final int ic_choose_elvetro = 2131231502;
      public static final int ic_choose_elvetro_new = 2131231503;
      public static final int ic_choose_drive_thru = 2131231504;
      public static final int ic_choose_drive_thru_new = 2131231505;
      public static final int ic_choose_pickup = 2131231506;
      public static final int ic_choose_pickup_new = 2131231507;
      public static final int ic_circle_close = 2131231508;
      public static final int ic_circle_info_red = 2131231511;
      /**
       * ic_circle_unselected (2131231512) and ic_elvetro_circle_unselected (2131231549) are
       * distinct drawables despite the shared suffix.
       */
      public static final int ic_circle_unselected = 2131231512;
      public static final int ic_close_page = 2131231527;
      public static final int ic_elvetro_blank_brand = 2131231547;
      public static final int ic_elvetro_circle_unselected = 2131231549;
      public static final int ic_elvetro_item_type = 2131231552;
      public static final int ic_elvetro_other = 2131231553;
      public static final int ic_elvetro_pickup_small = 2131231554;
      /**
       * ic_delivery_small, ic_dine_in_small, ic_drive_thru_small, ic_pickup_small,
       * ic_elvetro_pickup_small and ic_walk_in_pickup_small are six separate small icons;
       * ic_dine_in_small also has a _new twin at 2131231582.
       */
      public static final int ic_delivery_small = 2131231574;
      public static final int ic_dialog_back = 2131231576;
      public static final int ic_dine_in_small = 2131231581;
      public static final int ic_dine_in_small_new = 2131231582;
      /**
       * ic_direction_selected and ic_direction_unselected, like ic_store_selected and
       * ic_store_unselected further down, are separate ids for the two states.
       */
      public static final int ic_direction_selected = 2131231584;
      public static final int ic_direction_unselected = 2131231585;
      public static final int ic_drag = 2131231589;
      public static final int ic_drive_thru_small = 2131231591;
      public static final int ic_edit_delivery_location = 2131231598;
      public static final int ic_ellipse = 2131231602;
      public static final int ic_empty_address = 2131231607;
      public static final int ic_empty_search = 2131231618;
      public static final int ic_home_label = 2131231657;
      public static final int ic_label_work = 2131231666;
      public static final int ic_location_add_address = 2131231674;
      public static final int ic_location_disabled = 2131231675;
      public static final int ic_location_red = 2131231678;
      public static final int ic_new_store_locator_store_icon = 2131231720;
      public static final int ic_order_type = 2131231736;
      public static final int ic_other_label = 2131231742;
      public static final int ic_paint = 2131231744;
      public static final int ic_pickup_small = 2131231768;
      public static final int ic_search_gray = 2131231813;
      public static final int ic_store_selected = 2131231840;
      public static final int ic_store_unselected = 2131231841;
      public static final int ic_walk_in_pickup_small = 2131231870;
      public static final int km_sign = 2131231916;
      public static final int local_parking = 2131231926;
      /**
       * location_icon, location_bg_icon, location_button_bg and the ic_location_ fields are each
       * separate drawables, and the word order varies between names, so copy the exact field name.
       */
      public static final int location_bg_icon = 2131231927;
      public static final int location_button_bg = 2131231928;
      public static final int location_icon = 2131231929;
      public static final int marker_new_location = 2131231962;
      /**
       * The two radio looks are separate ids, 2131232107 for checked and 2131232108 for unchecked.
       */
      public static final int radio_button_checked = 2131232107;
      public static final int radio_button_unchecked = 2131232108;
      public static final int user_current_location = 2131232199;
    }
