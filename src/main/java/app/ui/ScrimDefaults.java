/*
 * Holds the alpha channel of a packed ARGB color, 153.
 */
package app.ui;

import android.graphics.Color;

public abstract class ScrimDefaults {
    public static final int scrimColor = Color.alpha(-1728053248);
}
