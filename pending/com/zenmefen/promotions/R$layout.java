/*
 * Holds the Android layout resource ID that inflates the promotions fragment.
 */
package com.zenmefen.promotions;

public final class R$layout {
    public static final int fragment_zenmefen_promotions = 2131558651;
}
