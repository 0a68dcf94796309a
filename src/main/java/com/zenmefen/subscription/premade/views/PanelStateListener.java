/*
 * Reacts to the activity's sliding panel closing. When the panel reaches HIDDEN or COLLAPSED, the
 * bottom layout is removed from view. If the activity marked an item as updated, a
 * SetDialogFragment then confirms the choice. Every other state, and every slide movement, is
 * ignored.
 */
package com.zenmefen.subscription.premade.views;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class PanelStateListener implements SlidingUpPanelLayout.PanelSlideListener {

    public final PreMadeStep1Activity activity;

    public PanelStateListener(PreMadeStep1Activity item) {
        this.activity = item;
    }

    @Override
    public final void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public final void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState state) {
        switch (state) {
            case HIDDEN:
            case COLLAPSED: {

                PreMadeStep1Activity item = this.activity;
                item.bottomSlidingLayout.setVisibility(View.GONE);
                if (item.itemUpdated) {
                    SetDialogFragment fragment = new SetDialogFragment();
                    fragment.timeSet = item.timeChosen;
                    fragment.addressSet = item.addressChosen;
                    fragment.show(item.getSupportFragmentManager(), "SetDialogFragment");
                }
                // The flag is cleared on every close, so the confirmation shows at most once per
                // update; a later close with no new update shows nothing.
                item.itemUpdated = false;
                break;
            }
            case DRAGGING:
            case ANCHORED:
            case EXPANDED:
            default: {

            }
        }
    }
}
