package com.garvatro.components.insight;

import app.menu.util.OrderItemUtils;

/**
 * Static helper around {@link OrderItemUtils#hashCombineString(int, int, String)}.
 */
public abstract class StringIntParams {

    /**
     * Passes the two integers and the string on to
     * {@link OrderItemUtils#hashCombineString(int, int, String)} and returns its result.
     */
    public  static int parseIntOrDefault(String value, int radix, int defaultValue) {
        // The arguments go on in a different order from this method's own: radix first, then
        // defaultValue, then value.
        return OrderItemUtils.hashCombineString(radix,defaultValue,value);
    }
}
