/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served): one config
 * per Firebase app name, holding the values activated from the last fetch. Google's config server
 * can't be reached here; a fetch brings the values this machine's settings give, the system
 * properties "remoteconfig.<key>" (the start command and the tests set them, as they set backend.url),
 * and every other key reads its static default ("" and false), as the real library does for a key it
 * has no value for.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final String DEFAULT_APP = "[DEFAULT]";
    private static final Map<String, FirebaseRemoteConfig> INSTANCES = new HashMap<>();

    private static final String SETTING = "remoteconfig.";

    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        return forName(DEFAULT_APP);
    }

    public static FirebaseRemoteConfig getInstance(FirebaseApp app) {
        return forName(app.getName());
    }

    private static synchronized FirebaseRemoteConfig forName(String name) {
        FirebaseRemoteConfig config = INSTANCES.get(name);
        if (config == null) {
            config = new FirebaseRemoteConfig();
            INSTANCES.put(name, config);
        }
        return config;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** Fetches into the not-yet-active values: the "remoteconfig.<key>" settings as they are now. */
    public synchronized Task<Void> fetch() {
        fetched.clear();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(SETTING)) fetched.put(name.substring(SETTING.length()), System.getProperty(name));
        }
        return Tasks.forResult(null);
    }

    /** Makes the fetched values active; true when that changed them. */
    public synchronized Task<Boolean> activate() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public Task<Boolean> fetchAndActivate() {
        fetch();
        return activate();
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    /** Like the real library: "1", "true", "t", "yes", "y", "on" read as true. */
    public synchronized boolean getBoolean(String key) {
        String value = active.get(key);
        if (value == null) return false;
        switch (value.toLowerCase()) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            default:
                return false;
        }
    }
}
