/*
 * Identifiers for three margin dimension resources, resolved to sizes at runtime.
 */
package com.zenmefen.utils;

public final class R$dimen {
  public static final int margin_large = 2131166658;

  public static final int margin_small = 2131166661;

  public static final int margin_xlarge = 2131166662;
}
