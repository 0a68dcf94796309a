/*
 * Holds int handles for layouts that code passes to inflation calls such as LayoutInflater.inflate
 * to build this package's views. As static final ints, their values are copied into reading
 * classes when those classes are compiled.
 */
package com.zenmefen.productpagedetails;

public final class R$layout {
   public static final int bottom_sheet_panel_modifiers = 2131558511;
   public static final int fragment_menu_item_details = 2131558657;
   /**
    * The five item_combo_ layouts take consecutive values 2131558763 to 2131558767, with
    * item_combo_modifier_seperator used as spelled.
    */
   public static final int item_combo_component_item = 2131558763;
   public static final int item_combo_modifier_group_header = 2131558764;
   public static final int item_combo_modifier_item = 2131558765;
   public static final int item_combo_modifier_seperator = 2131558766;
   public static final int item_combo_selected_modifier = 2131558767;
   public static final int item_frequently_bought_placeholder = 2131558788;
   public static final int item_menu_image = 2131558801;
   public static final int item_modifier_drinks_type = 2131558809;
   public static final int item_modifier_frequently_bought = 2131558810;
   public static final int item_modifier_group_header = 2131558812;
   public static final int item_modifier_group_new = 2131558813;
   public static final int item_modifier_item_placeholder = 2131558815;
   public static final int item_modifier_item_without_description = 2131558816;
   public static final int item_modifier_option_type = 2131558817;
   public static final int item_modifier_quantity = 2131558818;
   /**
    * item_new_size and item_new_sizes_fixed differ by one (2131558825, 2131558826) but are
    * separate handles.
    */
   public static final int item_new_size = 2131558825;
   public static final int item_new_sizes_fixed = 2131558826;
}
