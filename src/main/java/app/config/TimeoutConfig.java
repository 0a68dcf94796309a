/*
 * Immutable timeout value with a tag, defaulting to 14400.0 and an empty tag.
 */
package app.config;

public final class TimeoutConfig {
    public final double timeout;
    public final String tag;

    public TimeoutConfig() {
        timeout = 14400.0;
        tag = "";
    }

    public TimeoutConfig(double timeout, String tag) {
        this.timeout = timeout;
        this.tag = tag;
    }
}
