/*
 * Gives each OrderType constant a fixed case number from 1 to 6, keyed by its ordinal, so a switch
 * can use these numbers instead of the enum's ordinals.
 */
package com.zenmefen.digitalcoupons;

import com.ixravel.solosdk.api.models.objects.OrderType;

// Ordinal lookup table for switches over OrderType.
public abstract class OrderTypeSwitchMap {

    /**
     * Sized by the enum's current count of values; any ordinal not set below stays 0 and matches
     * no case.
     */
    public static final int[] $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType = new int[OrderType.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError, is skipped and leaves the others set. Example: DINE_IN maps to 3
        // wherever its ordinal falls.
        try {
            $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType[OrderType.PICKUP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType[OrderType.DRIVE_THRU.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType[OrderType.DINE_IN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType[OrderType.DELIVERY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType[OrderType.ELVETRO.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType[OrderType.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
