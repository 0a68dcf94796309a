/*
 * Int resource key for the SDK's bundled font, used to load it.
 */
package com.telverix.hydra.android.sdk;

public final class R$font {
    public static final int roboto = 2131296282;
}
