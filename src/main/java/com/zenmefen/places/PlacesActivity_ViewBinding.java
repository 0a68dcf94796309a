/*
 * Binds PlacesActivity's view fields by id: each of six views is found in the given root, cast to
 * the field's type and stored on the activity. The text passed with each lookup, such as "field
 * 'clear'", names the field for error messages. unbind sets the fields back to null so the views
 * can be released.
 */
package com.zenmefen.places;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import binding.ViewFinder;

public class PlacesActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; the null value is how a repeated
     * unbind is detected.
     */
    private PlacesActivity target;

    public PlacesActivity_ViewBinding(PlacesActivity placesActivity, View view) {
        this.target = placesActivity;
        // findViewAsType does the find and the cast in one call, like the two-step findView plus
        // castView used for the other fields.
        placesActivity.back = (ImageButton) ViewFinder.findViewAsType(view, 2131362042, "field 'back'", ImageButton.class);
        placesActivity.clear = (ImageButton) ViewFinder.castView(ViewFinder.findView(2131362376, view, "field 'clear'"), 2131362376, "field 'clear'", ImageButton.class);
        placesActivity.location = (ImageButton) ViewFinder.castView(ViewFinder.findView(2131363481, view, "field 'location'"), 2131363481, "field 'location'", ImageButton.class);
        placesActivity.currentLocation = (RelativeLayout) ViewFinder.castView(ViewFinder.findView(2131362537, view, "field 'currentLocation'"), 2131362537, "field 'currentLocation'", RelativeLayout.class);
        placesActivity.search = (AutoCompleteTextView) ViewFinder.castView(ViewFinder.findView(2131364323, view, "field 'search'"), 2131364323, "field 'search'", AutoCompleteTextView.class);
        placesActivity.selectLocation = (MaterialButton) ViewFinder.castView(ViewFinder.findView(2131364356, view, "field 'selectLocation'"), 2131364356, "field 'selectLocation'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        PlacesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind throws IllegalStateException
        // instead of running again.
        this.target = null;
        target.back = null;
        target.clear = null;
        target.location = null;
        target.currentLocation = null;
        target.search = null;
        target.selectLocation = null;
    }
}
