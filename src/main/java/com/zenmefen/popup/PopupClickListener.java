/*
 * One click listener class serves a PopupFragment's buttons: action 0 goes to the fragment's
 * action-button handler, and any other value goes to its close-button handler.
 */
package com.zenmefen.popup;

import android.view.View;

public final class PopupClickListener implements View.OnClickListener {
    public final int action;
    public final PopupFragment fragment;

    public PopupClickListener(PopupFragment popupFragment, int i) {
        this.action = i;
        this.fragment = popupFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Both handlers are static and get the fragment and the clicked view passed in
                // explicitly.
                PopupFragment.onActionButtonClick(this.fragment, view);
                return;
            default:
                PopupFragment.onCloseButtonClick(this.fragment, view);
                return;
        }
    }
}
