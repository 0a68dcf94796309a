/*
 * Pads a view by the system-bar insets at top and bottom and sets its background to a fixed color,
 * so its content stays clear of the bars.
 */
package app.ui.components;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    public final int backgroundColor;

    public WindowInsetsPaddingListener(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setBackgroundColor(this.backgroundColor);
        // Left and right padding are reset to 0. The insets are returned unconsumed, so child
        // views still receive them. getInsets with a type mask needs API 30 or later.
        view.setPadding(0, insets.top, 0, insets.bottom);
        return windowInsets;
    }
}
