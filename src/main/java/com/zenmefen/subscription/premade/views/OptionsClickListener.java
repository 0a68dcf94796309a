package com.zenmefen.subscription.premade.views;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenmefen.subscription.subhome.views.FilterOptionsDialogFragment;

/**
 * The plan screen's "OPTIONS" text (kind 1, the only kind built): opens the subscription filter
 * options dialog on the screen that holds the view, as the subscription list's filter button does.
 */
public final class OptionsClickListener implements View.OnClickListener {
    public final int kind;

    public OptionsClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = (FragmentActivity) view.getContext();
        new FilterOptionsDialogFragment().show(activity.getSupportFragmentManager(), "FilterOptionsDialogFragment");
    }
}
