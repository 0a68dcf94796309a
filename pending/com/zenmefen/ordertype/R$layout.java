/*
 * Maps layout resource names to int ids, the values handed to inflation calls such as
 * setContentView or LayoutInflater.inflate; views inside a layout are looked up with R$id values.
 */
package com.zenmefen.ordertype;

public final class R$layout {
      public static final int add_elvetro_vehicle_dialog = 2131558494;
      public static final int address_new_activity = 2131558495;
      public static final int elvetro_new_activity = 2131558535;
      /**
       * Shares its name with R$id.elvetro_order_type (2131362530). This value, 2131558536, is the
       * layout itself.
       */
      public static final int elvetro_order_type = 2131558536;
      public static final int delivery_layout = 2131558539;
      public static final int dialog_add_address = 2131558555;
      public static final int dialog_elvetro_other = 2131558564;
      /**
       * dialog_order_type_selection and dialog_ordertype_new are adjacent (2131558585 and
       * 2131558586) but are two separate layouts, and the spellings order_type and ordertype are
       * part of each name.
       */
      public static final int dialog_order_type_selection = 2131558585;
      public static final int dialog_ordertype_new = 2131558586;
      public static final int fragment_order_type = 2131558671;
      public static final int item_address_delivery_new = 2131558748;
      public static final int item_city = 2131558762;
      public static final int item_elvetro_new = 2131558772;
      public static final int item_stores_pickup = 2131558864;
      public static final int item_vehicle_brand = 2131558873;
      public static final int item_vehicle_color = 2131558874;
      /**
       * main_order_type (2131558896) is a layout, while R$id.ordertypemain is a view id.
       */
      public static final int main_order_type = 2131558896;
      public static final int marker_store_new = 2131558899;
      public static final int pickup_layout = 2131558982;
      public static final int placeholder_address = 2131558983;
      public static final int select_city_dialog = 2131559019;
      public static final int store_locator = 2131559035;
      public static final int vehicle_brand_dialog = 2131559058;
      public static final int vehicle_color_dialog = 2131559059;
    }
