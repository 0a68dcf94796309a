/*
 * Maps each OrderType ordinal to a case number (delivery 1, dine-in 2, pickup 3) for a switch to
 * branch on. Every other constant keeps 0.
 */
package com.zenmefen.favorites;

import com.ixravel.solosdk.api.models.objects.OrderType;

public abstract class OrderTypeSwitchMap {
    public static final int[] $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType;

    static {
        int[] ordinals = new int[OrderType.values().length];
        // If that constant is missing from the loaded enum, the NoSuchFieldError is ignored and
        // its slot stays 0.
        try {
            ordinals[OrderType.DELIVERY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderType.DINE_IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderType.PICKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType = ordinals;
    }
}
