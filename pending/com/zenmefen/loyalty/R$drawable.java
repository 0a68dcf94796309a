/*
 * Constant resource identifiers for the two drawables this package references by name.
 */
package com.zenmefen.loyalty;

public final class R$drawable {
  public static final int ic_loyalty_no_history = 0x7F0803C6;
  public static final int ic_scan_points = 0x7F08043C;
}
