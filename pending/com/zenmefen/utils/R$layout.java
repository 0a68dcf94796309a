/*
 * Identifier for the one layout resource named here, snack_custom.
 */
package com.zenmefen.utils;

public final class R$layout {
  public static final int snack_custom = 2131559031;
}
