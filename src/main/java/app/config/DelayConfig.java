/*
 * Immutable pair of a delay and an enabled flag, built either from a preset code or from explicit
 * values; the two explicit constructors differ only in argument order.
 */
package app.config;

public final class DelayConfig {
    public final double delay;
    public final boolean enabled;

    // Preset values: 1 selects 10.0, any other value 3.0; both are enabled.
    public DelayConfig(int i) {
        // Example: DelayConfig(1) gives a delay of 10.0, while DelayConfig(0) or DelayConfig(7)
        // give 3.0.
        switch (i) {
            case 1:
                delay = 10.0;
                enabled = true;
                return;
            default:
                enabled = true;
                delay = 3.0;
                return;
        }
    }

    public DelayConfig(double delay, boolean enabled) {
        this.delay = delay;
        this.enabled = enabled;
    }

    public DelayConfig(boolean enabled, double delay) {
        this.enabled = enabled;
        this.delay = delay;
    }
}
