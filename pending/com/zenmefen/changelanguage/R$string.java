/*
 * Holds the string resource ids for the two language labels.
 */
package com.zenmefen.changelanguage;

public final class R$string {
    public static final int arabic_label = 2132017191;
    public static final int english_label = 2132017443;
}
