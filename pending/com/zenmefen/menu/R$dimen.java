/*
 * Integer resource identifiers for two toolbar height dimensions, one per name.
 */
package com.zenmefen.menu;

public final class R$dimen {
  public static final int toolbar_height_menu = 2131167015;

  public static final int toolbar_height_search = 2131167016;
}
