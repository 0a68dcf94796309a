package com.garvatro.components.core;

public abstract class StringResolver {
    /**
     * Both arguments are passed through unchanged, and the result is whatever that call returns.
     */
    public static String lookupString(int i, String str) {
        return q3.a_2.j(i, str);
    }

}
