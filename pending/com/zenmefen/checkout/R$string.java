/*
 * Declares one compile-time int constant that Java copies into any reading class.
 */
package com.zenmefen.checkout;

public final class R$string {
    public static final int hello_blank_fragment = 2132017538;
}
