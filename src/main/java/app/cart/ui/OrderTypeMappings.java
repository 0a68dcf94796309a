/*
 * Builds a table once, when the class loads, that maps each OrderType ordinal to a fixed case
 * number from 1 to 6, so switch statements can branch on order type using plain ints.
 */
package app.cart.ui;

import com.ixravel.solosdk.api.models.objects.OrderType;

// Maps each OrderType ordinal to its case number for switch statements
public abstract class OrderTypeMappings {
    public static final int[] $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType;

    static {
        int[] mapping = new int[OrderType.values().length];
        // Each entry has its own try, so a constant missing from the OrderType loaded at runtime,
        // which raises NoSuchFieldError, skips only that entry; its slot and any unlisted ordinal
        // stay 0, which matches no case.
        try {
            mapping[OrderType.PICKUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderType.DRIVE_THRU.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderType.DINE_IN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderType.DELIVERY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderType.ELVETRO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderType.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType = mapping;
    }
}
