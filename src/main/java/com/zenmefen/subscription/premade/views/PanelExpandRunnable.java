/*
 * Runnable that opens the activity's bottom sliding panel when run: it makes the bottom layout
 * visible, then sets the sliding panel to EXPANDED. The layout is shown first so the panel has
 * content as it opens; PanelStateListener sets it to GONE again once the panel collapses or hides.
 */
package com.zenmefen.subscription.premade.views;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class PanelExpandRunnable implements Runnable {

    public final int mode;

    public final PreMadeStep1Activity activity;

    public PanelExpandRunnable(PreMadeStep1Activity activity, int argMode) {
        this.mode = argMode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.mode;

        PreMadeStep1Activity item = this.activity;

        // Mode 0, mode 1 and any other value all run the same two steps, so the mode passed in
        // does not change what happens.
        switch (i) {
            case 0: {
                item.bottomSlidingLayout.setVisibility(View.VISIBLE);
                item.slidingPanelMain.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                break;
            }
            case 1: {
                item.bottomSlidingLayout.setVisibility(View.VISIBLE);
                item.slidingPanelMain.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                break;
            }
            default: {
                item.bottomSlidingLayout.setVisibility(View.VISIBLE);
                item.slidingPanelMain.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                break;
            }
        }
    }
}
