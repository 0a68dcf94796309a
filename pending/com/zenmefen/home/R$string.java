/*
 * Holds one string resource id as a compile-time int constant.
 */
package com.zenmefen.home;

public final class R$string {
    public static final int hello_blank_fragment = 2132017538;
}
