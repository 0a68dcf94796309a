/*
 * One click listener class serves several PlacesActivity buttons, and the action number chosen at
 * construction picks the behavior. Action 0 empties the search field and focuses it; any other
 * action submits the selection through the presenter.
 */
package com.zenmefen.places;

import android.view.View;

public final class PlacesClickListener implements View.OnClickListener {
    public final int action;
    public final PlacesActivity activity;

    public PlacesClickListener(PlacesActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlacesActivity activity2 = this.activity;
        switch (this.action) {
            case 0:
                activity2.search.setText("");
                activity2.search.requestFocus();
                return;
            default:
                // With an empty search field, the click does nothing.
                if (activity2.search.getText().length() > 0) {
                    // Each argument is null, so the presenter works from its own state.
                    activity2.presenter.submitSelection(null, null, null);
                    return;
                }
                return;
        }
    }
}
