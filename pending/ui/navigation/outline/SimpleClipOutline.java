/*
 * Clips a NavigationView through its outline provider unless forceCompatClipping is set; in that
 * case outline clipping is turned off and the view is redrawn instead, with no shape checks at
 * all.
 */
package ui.navigation.outline;

import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.navigation.NavigationView;

import providers.ClipOutlineProvider;

public final class SimpleClipOutline extends ClipOutlineBase {

    public SimpleClipOutline(NavigationView navView) {
        super();
        attachOutline(navView);
    }

    private void attachOutline(View navView) {
        ViewOutlineProvider outlineProvider = new ClipOutlineProvider(this, 4);
        navView.setOutlineProvider(outlineProvider);
    }

    @Override
    public final void applyClip(NavigationView navView) {
        navView.setClipToOutline(!forceCompatClipping);
        if (forceCompatClipping) {
            navView.invalidate();
        } else {
            navView.invalidateOutline();
        }
    }

    @Override
    public final boolean isClipped() {
        // Mirrors the flag exactly, so it always agrees with the setClipToOutline choice made in
        // applyClip.
        return forceCompatClipping;
    }

}
