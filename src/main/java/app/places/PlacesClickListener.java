/*
 * Click handler for the places screen: action 0 leaves the activity, and every other action shows
 * the loading dialog and restarts the location check.
 */
package app.places;

import android.view.View;

import com.zenmefen.places.PlacesActivity;

public final class PlacesClickListener implements View.OnClickListener {
    public final int actionId;
    public final PlacesActivity activity;

    public PlacesClickListener(PlacesActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                PlacesActivity placesActivity = activity;
                placesActivity.onBackPressed();
                // finish() is called after onBackPressed, so the activity closes even if its back
                // handling does not finish it.
                placesActivity.finish();
                return;
            case 1:
                PlacesActivity placesActivity2 = activity;
                placesActivity2.showLoadingDialog();
                // The flag is set before checkLocationSettings runs, so that call already sees it
                // as true.
                placesActivity2.isInitialCamera = true;
                placesActivity2.checkLocationSettings();
                return;
            default:
                PlacesActivity placesActivity3 = activity;
                placesActivity3.showLoadingDialog();
                placesActivity3.isInitialCamera = true;
                placesActivity3.checkLocationSettings();
                return;
        }
    }
}
