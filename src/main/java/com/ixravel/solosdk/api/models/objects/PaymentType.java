package com.ixravel.solosdk.api.models.objects;

/** The ways an order can be paid, with the method name the backend uses. */
public enum PaymentType {
    NONE(""), CASH("cash"), CARD("card"), CARD_ON_DELIVERY("card-on-delivery"), CARD_ON_PICKUP("card-on-pickup"),
    LOYALTY("loyalty"), APPLE_PAY("apple-pay"), ALRAJHI("alrajhi");

    private final String value;

    PaymentType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The type with this method name (any letter case); NONE for an unknown one. */
    public static PaymentType getValue(String value) {
        for (PaymentType t : values()) if (t.value.equalsIgnoreCase(value)) return t;
        return NONE;
    }
}
