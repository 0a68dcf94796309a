/*
 * One style resource ID, passed by int where a theme is applied.
 */
package com.zenmefen.common;

public final class R$style {
  public static final int SpinnerTheme = 2132083206;
}
