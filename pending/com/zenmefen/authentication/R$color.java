/*
 * Holds one int ID, white, as a compile-time constant that Java copies into any code that reads
 * it.
 */
package com.zenmefen.authentication;

public final class R$color {
    public static final int white = 2131101050;
}
