package app.ordertype;

import com.ixravel.solosdk.api.models.objects.OrderType;

// Maps OrderType ordinals to the case numbers used when switching over an order type.
public abstract class OrderTypeSwitchMap {
    public static final int[] $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType;

    static {
        // Sized to the runtime enum so ordinals index directly; constants not listed stay 0 and
        // match no case.
        int[] ordinals = new int[OrderType.values().length];
        // NoSuchFieldError leaves that entry 0 instead of failing class initialization when the
        // constant is absent.
        try {
            ordinals[OrderType.DELIVERY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[OrderType.DINE_IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType = ordinals;
    }
}
