package com.ixravel.solosdk.api.models.objects;

/** The statuses of an order, each with its sequence number in the order's life. */
public enum OrderStatusType {
    INITIATED(1), POSTED(2), IN_KITCHEN(3), READY(4), DISPATCHED(5), DELIVERY_IN_PROGRESS(6), ARRIVED_AT_CUSTOMER(7),
    FINISHED(8), CANCELLED_BY_CUSTOMER(9), CANCELLED_BY_EMPLOYEE(10);

    private final int value;

    OrderStatusType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
