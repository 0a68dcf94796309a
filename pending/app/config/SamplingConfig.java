/*
 * Immutable sampling settings of an enabled flag, a sample rate, a threshold and an optional
 * deep-link rule; the defaults are enabled, 0.25, 30.0 and no rule.
 */
package app.config;

public final class SamplingConfig {
    public final boolean enabled;
    public final double sampleRate;
    public final double threshold;
    public final DeepLinkConfig rule;

    public SamplingConfig() {
        enabled = true;
        sampleRate = 0.25;
        threshold = 30.0;
        rule = null;
    }

    public SamplingConfig(boolean enabled, double sampleRate, double threshold, DeepLinkConfig rule) {
        this.enabled = enabled;
        this.sampleRate = sampleRate;
        this.threshold = threshold;
        this.rule = rule;
    }
}
