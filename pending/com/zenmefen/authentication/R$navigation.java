/*
 * Holds one navigation ID as a compile-time constant.
 */
package com.zenmefen.authentication;

public final class R$navigation {
    public static final int auth_nav = 2131820544;
}
