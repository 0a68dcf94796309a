/*
 * A single constant integer resource identifier for the application-name string.
 */
package com.zenmefen.analytics.firebase;

public final class R$string {
    public static final int app_name = 2132017188;
}
