/*
 * Boxes scopeKey and hands it to the composer, then passes propsKey and content on to it.
 */
package com.garvatro.components.rememberme;

import kotlin.jvm.functions.Function2;

public abstract class ComposeUtils {

    public static void composeWithInt(int scopeKey, e0.q_2 $composer, int propsKey, Function2 content) {
        Integer key = scopeKey;
        // $composer must be an e0.v_2, or this cast throws ClassCastException.
        e0.v_2 composer = (e0.v_2) $composer;
        composer.h0(key);
        composer.b(propsKey, content);
    }
}
