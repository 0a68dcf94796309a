package com.garvatro.components.core;

public abstract class StringResolver {
    /**
     * The first argument sizes the builder (the string's length); the result is the string itself.
     */
    public static String lookupString(int i, String str) {
        return new StringBuilder(i).append(str).toString();
    }

}
