/*
 * Immutable schedule settings of an enabled flag, a count and a minimum and maximum value; the
 * defaults are enabled, 1, 1.0 and 10.0, and the constructor does not check the range.
 */
package app.config;

public final class ScheduleConfig {
    public final boolean enabled;
    public final int count;
    public final double minValue;
    public final double maxValue;

    public ScheduleConfig() {
        enabled = true;
        count = 1;
        minValue = 1.0;
        maxValue = 10.0;
    }

    public ScheduleConfig(boolean enabled, int count, double minValue, double maxValue) {
        this.enabled = enabled;
        this.count = count;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
