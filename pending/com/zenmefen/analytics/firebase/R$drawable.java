/*
 * Constant integer resource identifiers for three drawables, each looked up by its field name.
 */
package com.zenmefen.analytics.firebase;

public final class R$drawable {
    public static final int header = 2131231405;
    public static final int notification = 2131232045;
    public static final int splash = 2131232137;
}
