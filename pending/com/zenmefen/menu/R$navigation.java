/*
 * The integer identifier of a single navigation graph resource, nav_menu.
 */
package com.zenmefen.menu;

public final class R$navigation {
  public static final int nav_menu = 2131820548;
}
