/*
 * Int resource keys for the launcher icons, used in resource lookups.
 */
package com.telverix.hydra.android.sdk;

public final class R$mipmap {
    public static final int ic_launcher = 2131755008;
    public static final int ic_launcher_round = 2131755010;
}
