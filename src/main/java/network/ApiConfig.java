package network;

/**
 * Where the backend is: the base URL the Retrofit client is built with. The system property
 * backend.url, when set, points the app at another server (the backend replacement on this machine
 * in runs and tests); otherwise the app's own backend address is used.
 */
public final class ApiConfig {
    public static final ApiConfig INSTANCE = new ApiConfig();

    /** The app's own backend, the address BaseApplication hands to CrashReporter.setup. */
    static final String DEFAULT_BASE_URL = "https://api.backend.example/";

    private ApiConfig() {
    }

    /** The base URL, always ending in "/" as Retrofit requires. */
    public String getBaseUrl() {
        String url = System.getProperty("backend.url");
        if (url == null || url.trim().isEmpty()) url = DEFAULT_BASE_URL;
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }
}
