/*
 * Immutable polling settings of an enabled flag, an interval and a maximum duration, which default
 * to enabled, 30.0 and 600.0.
 */
package app.config;

public final class PollingConfig {
    public final boolean enabled;
    public final double interval;
    public final double maxDuration;

    public PollingConfig() {
        enabled = true;
        interval = 30.0;
        maxDuration = 600.0;
    }

    public PollingConfig(boolean enabled, double interval, double maxDuration) {
        this.enabled = enabled;
        this.interval = interval;
        this.maxDuration = maxDuration;
    }
}
