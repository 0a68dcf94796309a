package network;

/**
 * Where the backend is: the base URL the Retrofit client is built with. The system property
 * backend.url, when set, points the app at another server (the backend replacement on this machine
 * in runs and tests); otherwise the app's own backend address is used. The static content files
 * (the restaurant city/area list) come from the content CDN: the system property content.url points
 * them elsewhere; without it they follow backend.url when that is set.
 */
public final class ApiConfig {
    public static final ApiConfig INSTANCE = new ApiConfig();

    /** The app's own backend, the address BaseApplication hands to CrashReporter.setup. */
    static final String DEFAULT_BASE_URL = "https://api.backend.example/";

    /** The app's own content CDN, where SplashActivity reads the restaurant city/area file. */
    static final String DEFAULT_CONTENT_URL = "https://cdn.vendor.example/";

    private ApiConfig() {
    }

    /** The base URL, always ending in "/" as Retrofit requires. */
    public String getBaseUrl() {
        return withSlash(setting("backend.url", DEFAULT_BASE_URL));
    }

    /** The URL of a file on the content CDN, e.g. contentUrl("content/restaurantcityandarea.json"). */
    public String getContentUrl(String path) {
        String base = withSlash(setting("content.url", setting("backend.url", DEFAULT_CONTENT_URL)));
        while (path.startsWith("/")) path = path.substring(1);
        return base + path;
    }

    /** The system property's trimmed value, or the fallback when it is unset or blank. */
    private static String setting(String name, String fallback) {
        String value = System.getProperty(name);
        return value == null || value.trim().isEmpty() ? fallback : value.trim();
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
