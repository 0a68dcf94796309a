/*
 * Static table, indexed by OrderType ordinal, that holds case numbers 1 to 6 in the order PICKUP,
 * DINE_IN, DELIVERY, ELVETRO, DRIVE_THRU, NONE. Unlisted ordinals read 0. Each catch of
 * NoSuchFieldError lets the table load when that enum constant is absent at runtime.
 */
package app.home.loaders;

import com.ixravel.solosdk.api.models.objects.OrderType;

/**
 * Maps {@link OrderType} ordinals to switch case numbers.
 */
public abstract class OrderTypeMappingTwo {
    public static final int[] $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType;

    static {
        // One slot per constant, so any ordinal can be looked up; unset slots read 0.
        int[] mapping = new int[OrderType.values().length];
        try {
            // For example, PICKUP maps to 1 here but to 2 in OrderTypeMappingOne.
            mapping[OrderType.PICKUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderType.DINE_IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderType.DELIVERY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderType.ELVETRO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderType.DRIVE_THRU.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderType.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType = mapping;
    }
}
