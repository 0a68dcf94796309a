// Stand-in for Kochava's Events (not served by the registry): event parameters are accepted and dropped.
package com.kochava.tracker.events;

public final class Events {
    private static final Events INSTANCE = new Events();

    public static Events getInstance() {
        return INSTANCE;
    }

    public void registerDefaultStringParameter(String value) {
    }

    public void sendWithDictionary(String eventName, org.json.JSONObject eventData) {
    }
}
