package app.loyalty.ui;

/**
 * Marker the activity component implements for LoyaltyPointsHistory (Hilt's generated injector of that screen);
 * ActivityInjector casts the component to it before assigning the screen's dependencies itself.
 */
public interface LoyaltyScreenInjector {
}
