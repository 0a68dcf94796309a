/*
 * Enumerates analytics event kinds, each holding a fixed display name that getEventName returns,
 * while getEntries exposes a cached Kotlin EnumEntries view of all constants.
 */
package app.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AnalyticsEvent {
    HOME_PAGE_BANNER("Home Page Banner"),
    REGISTER ("Register"),
    VIEW_PRODUCT("View Product"),
    LOGIN("Login"),
    ADD_TO_CART("Add To Cart"),
    ADD_TO_WISH_LIST("Add To Wish List"),
    CHECKOUT_START("Checkout Start");

    /**
     * Built once at class load from values(), so getEntries returns the same instance on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String eventName;

    AnalyticsEvent(String key) {
        this.eventName = key;
    }

    @NotNull
    public static EnumEntries<AnalyticsEvent> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getEventName() {
        return eventName;
    }
}
