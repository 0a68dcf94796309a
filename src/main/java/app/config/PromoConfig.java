/*
 * Immutable promotion settings of an enabled flag, a weight, a title and a message; the default is
 * disabled, with zero weight and empty strings.
 */
package app.config;

public final class PromoConfig {
    public final boolean enabled;
    public final double weight;
    public final String title;
    public final String message;

    public PromoConfig() {
        enabled = false;
        weight = 0.0;
        title = "";
        message = "";
    }

    public PromoConfig(boolean enabled, double weight, String title, String message) {
        this.enabled = enabled;
        this.weight = weight;
        this.title = title;
        this.message = message;
    }
}
