package com.zenmefen.checkout;

/**
 * Marker the activity component implements for CheckoutActivity (Hilt's generated injector of the
 * checkout screen); ActivityInjector casts the component to it before injecting the activity.
 */
public interface CheckoutMarker {
}
