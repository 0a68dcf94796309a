/*
 * Holds constant integer layout ids, one per name, with no logic. Values are distinct and rise in
 * declaration order.
 */
package com.zenmefen.history;

public final class R$layout {
  public static final int dialog_rating_bar = 2131558589;
  
  public static final int fragment_new_order_details = 2131558664;
  
  public static final int fragment_new_order_history = 2131558665;
  
  public static final int item_in_progress_history = 2131558790;
  
  public static final int item_menu_image = 2131558801;
  
  public static final int item_new_order_history = 2131558824;
  
  public static final int item_order_menu = 2131558830;
  
  public static final int item_rating_star_order = 2131558852;
  
  /**
   * Has an adjacent value to the next line, like the two fragment layouts above.
   */
  public static final int placeholder_item_details = 2131558990;
  
  public static final int placeholder_item_history_list = 2131558991;
}
