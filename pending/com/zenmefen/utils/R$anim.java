/*
 * Integer identifiers for six animation resources, used wherever code must name an animation by id
 * instead of by file.
 */
package com.zenmefen.utils;

public final class R$anim {
  public static final int fade_in = 2130772019;

  public static final int fade_out = 2130772020;

  public static final int slide_in_left = 2130772053;

  public static final int slide_in_right = 2130772054;

  public static final int slide_out_left = 2130772057;

  public static final int slide_out_right = 2130772058;
}
