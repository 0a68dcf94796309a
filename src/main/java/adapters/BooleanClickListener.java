/*
 * Forwards a fixed boolean to its callback. Mode 0 passes false and every other mode passes true,
 * so the mode chosen at construction decides the value for every click.
 */
package adapters;

import android.view.View;

public final class BooleanClickListener implements View.OnClickListener {
    public final int mode;
    public final ComponentModifierBinder callback;

    public BooleanClickListener(ComponentModifierBinder callback, int mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                callback.invoke(false);
                break;
            default:
                callback.invoke(true);
                break;
        }
    }
}
