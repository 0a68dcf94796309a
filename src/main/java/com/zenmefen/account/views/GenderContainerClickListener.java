/*
 * Passes a tap anywhere on the gender row to the gender spinner, which then opens as if the
 * spinner itself were tapped.
 */
package com.zenmefen.account.views;

import android.view.View;

public final class GenderContainerClickListener implements View.OnClickListener {

    public final EditProfileActivity activity;

    public GenderContainerClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.genderSpinner.performClick();
    }
}
