/*
 * Holds integer IDs for three launcher icon resources, numbered consecutively from 2131755008.
 */
package com.zenmefen;

public final class R$mipmap {
    public static final int ic_launcher = 2131755008;
    public static final int ic_launcher_foreground = 2131755009;
    public static final int ic_launcher_round = 2131755010;
}
