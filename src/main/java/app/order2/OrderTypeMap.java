/*
 * Maps each OrderType ordinal to a switch label from 1 to 6 in the order PICKUP, DRIVE_THRU,
 * DINE_IN, DELIVERY, ELVETRO, NONE, built once when the class loads. A switch reads
 * is[type.ordinal()], so DELIVERY always yields 4 wherever it sits in the enum. Each assignment
 * catches NoSuchFieldError, so a constant absent at runtime leaves its slot 0.
 */
package app.order2;

import com.ixravel.solosdk.api.models.objects.OrderType;

public abstract class OrderTypeMap {
    public static final int[] $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType;

    static {
        // Sized from values() so that every ordinal of the runtime enum has a slot.
        int[] is = new int[OrderType.values().length];
        try {
            is[OrderType.PICKUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderType.DRIVE_THRU.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderType.DINE_IN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderType.DELIVERY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderType.ELVETRO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderType.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType = is;
    }
}
