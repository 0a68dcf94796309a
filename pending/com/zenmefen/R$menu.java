/*
 * Holds the integer ID of the single menu resource, address_label.
 */
package com.zenmefen;

public final class R$menu {
    public static final int address_label = 2131689472;
}
