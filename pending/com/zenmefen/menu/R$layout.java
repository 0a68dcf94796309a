/*
 * Integer identifiers for the layouts this package inflates, one per name. Code refers to them as
 * R.layout.<name>.
 */
package com.zenmefen.menu;

public final class R$layout {
  public static final int adapter_menu_category = 2131558492;

  public static final int adapter_menu_item = 2131558493;

  public static final int card_menu_category = 2131558520;

  /**
   * The only layout that DataBinderMapperImpl registers in layoutIds and turns into a binding.
   */
  public static final int fragment_menu = 2131558654;

  public static final int shimmer_menu_categories = 2131559024;

  public static final int shimmer_menu_category = 2131559025;

  public static final int shimmer_menu_item = 2131559026;

  public static final int shimmer_menu_items = 2131559027;

  public static final int shimmer_slider = 2131559028;
}
