/*
 * Int resource keys for the SDK's drawable images, used in resource lookups.
 */
package com.telverix.hydra.android.sdk;

public final class R$drawable {
    public static final int capillary_small_icon = 2131231139;
    public static final int notification_available = 2131232047;
}
