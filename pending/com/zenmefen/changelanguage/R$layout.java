/*
 * Holds the resource id of the change-language activity layout.
 */
package com.zenmefen.changelanguage;

public final class R$layout {
    public static final int activity_change_language;

    static {
        activity_change_language = 2131558436;
    }
}
