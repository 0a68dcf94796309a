/*
 * Holds the generated id of one raw resource, which openRawResource opens as a stream.
 */
package com.zenmefen.cart;

public final class R$raw {

    public static final int dot_loader = 2131951638;

}
