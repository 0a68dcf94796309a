/*
 * Holds three constant integer color ids, one per name, without logic.
 */
package com.zenmefen.history;

public final class R$color {
  public static final int cancelled_color = 2131099726;
  public static final int delivered_color = 2131099792;
  public static final int picked_color = 2131100578;
}
