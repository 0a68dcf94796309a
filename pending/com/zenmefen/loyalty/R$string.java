/*
 * Constant identifier for the one string resource this package declares.
 */
package com.zenmefen.loyalty;

public final class R$string {
  public static final int hello_blank_fragment = 0x7F140182;
}
