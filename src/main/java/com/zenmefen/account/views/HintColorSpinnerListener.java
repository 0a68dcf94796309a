/*
 * Colours a spinner's selected item: position 0 takes the hint colour of the screen's lastName
 * field so it reads as a placeholder, and every other position gets one fixed colour.
 */
package com.zenmefen.account.views;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class HintColorSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final EditProfileActivity activity;

    public HintColorSpinnerListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        ((TextView) view).setTextColor(position == 0 ? activity.lastName.getCurrentHintTextColor() : -16777216);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
