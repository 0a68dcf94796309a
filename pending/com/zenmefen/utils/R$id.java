/*
 * Identifiers for three view ids, used to find views inside inflated layouts.
 */
package com.zenmefen.utils;

public final class R$id {
  public static final int image = 2131363174;

  public static final int main_layout = 2131363533;

  public static final int title = 2131364660;
}
