/*
 * Maps eight color resource names to int ids; as compile-time constants, each value is copied into
 * the code that reads it when that code is compiled.
 */
package com.zenmefen.home;

public final class R$color {
    public static final int black = 2131099693;
    public static final int colorAccent = 2131099738;
    public static final int colorPrimary = 2131099743;
    public static final int colorPrimaryDark = 2131099744;
    public static final int colorPromoCategoryBlue = 2131099745;
    public static final int mercury = 2131100500;
    public static final int placeholder_color = 2131100587;
    public static final int white = 2131101050;
}
