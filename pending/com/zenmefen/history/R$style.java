/*
 * Holds a single constant integer style id, named CustomRatingBar.
 */
package com.zenmefen.history;

public final class R$style{
    public static final int CustomRatingBar = 2132082997;
}
