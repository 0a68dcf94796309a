/*
 * Fills the view fields of a StoreViewHolder from its row layout as soon as the binding is
 * constructed, one field per statement. Each lookup passes the resource id, the source view and a
 * text naming the target field, and the found view is cast to that field's declared type before it
 * is assigned. Nothing else is stored, and unbind leaves the fields as they are.
 */
package com.zenmefen.order.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.zenmefen.R;

import binding.ViewFinder;

public class StoreViewHolder_ViewBinding implements Unbinder {

    /**
     * These assignments compile only because the holder's fields are package-private and this
     * class shares StoreViewHolder's package.
     */
    public StoreViewHolder_ViewBinding(StoreViewHolder target, View source) {
        // card is the one field found with findViewAsType, which takes the class directly; every
        // other field goes through findView and then castView, repeating the id and description.
        target.card = (MaterialCardView) ViewFinder.findViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
        target.container = (ConstraintLayout) ViewFinder.castView(ViewFinder.findView(R.id.container, source, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.indicator = (ImageView) ViewFinder.castView(ViewFinder.findView(R.id.indicator, source, "field 'indicator'"), R.id.indicator, "field 'indicator'", ImageView.class);
        target.nearestLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(R.id.nearest_label, source, "field 'nearestLabel'"), R.id.nearest_label, "field 'nearestLabel'", AppCompatTextView.class);
        target.nearestContainer = (MaterialCardView) ViewFinder.castView(ViewFinder.findView(R.id.nearest_container, source, "field 'nearestContainer'"), R.id.nearest_container, "field 'nearestContainer'", MaterialCardView.class);
        target.closeContainer = (MaterialCardView) ViewFinder.castView(ViewFinder.findView(R.id.close_container, source, "field 'closeContainer'"), R.id.close_container, "field 'closeContainer'", MaterialCardView.class);
        target.closedLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(R.id.closed_label, source, "field 'closedLabel'"), R.id.closed_label, "field 'closedLabel'", AppCompatTextView.class);
        // spaceNearest is declared as plain View, so the found view is assigned without a castView
        // step.
        target.spaceNearest = ViewFinder.findView(R.id.space_nearest, source, "field 'spaceNearest'");
        target.directionsImage = (ImageView) ViewFinder.castView(ViewFinder.findView(R.id.directions_image, source, "field 'directionsImage'"), R.id.directions_image, "field 'directionsImage'", ImageView.class);
        target.kmCount = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(R.id.km_count, source, "field 'kmCount'"), R.id.km_count, "field 'kmCount'", AppCompatTextView.class);
        target.branchName = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(R.id.branch_name, source, "field 'branchName'"), R.id.branch_name, "field 'branchName'", AppCompatTextView.class);
        target.branchAddress = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(R.id.branch_address, source, "field 'branchAddress'"), R.id.branch_address, "field 'branchAddress'", AppCompatTextView.class);
        target.branchTime = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(R.id.branch_time, source, "field 'branchTime'"), R.id.branch_time, "field 'branchTime'", AppCompatTextView.class);
        target.pickupMethodsLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(R.id.pickup_methods_label, source, "field 'pickupMethodsLabel'"), R.id.pickup_methods_label, "field 'pickupMethodsLabel'", AppCompatTextView.class);
        target.pickupMethodsContainer = (ConstraintLayout) ViewFinder.castView(ViewFinder.findView(R.id.pickup_methods_container, source, "field 'pickupMethodsContainer'"), R.id.pickup_methods_container, "field 'pickupMethodsContainer'", ConstraintLayout.class);
        // The three method containers and their labels each have their own id, so bindStore can
        // hide each pickup method row on its own.
        target.driveThruContainer = (LinearLayout) ViewFinder.castView(ViewFinder.findView(R.id.drive_thru_container, source, "field 'driveThruContainer'"), R.id.drive_thru_container, "field 'driveThruContainer'", LinearLayout.class);
        target.walkInContainer = (LinearLayout) ViewFinder.castView(ViewFinder.findView(R.id.walk_in_container, source, "field 'walkInContainer'"), R.id.walk_in_container, "field 'walkInContainer'", LinearLayout.class);
        target.elvetroContainer = (LinearLayout) ViewFinder.castView(ViewFinder.findView(R.id.elvetro_container, source, "field 'elvetroContainer'"), R.id.elvetro_container, "field 'elvetroContainer'", LinearLayout.class);
        target.walkInLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(R.id.walk_in_label, source, "field 'walkInLabel'"), R.id.walk_in_label, "field 'walkInLabel'", AppCompatTextView.class);
        target.elvetroLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(R.id.elvetro_label, source, "field 'elvetroLabel'"), R.id.elvetro_label, "field 'elvetroLabel'", AppCompatTextView.class);
        target.driveThruLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(R.id.drive_thru_label, source, "field 'driveThruLabel'"), R.id.drive_thru_label, "field 'driveThruLabel'", AppCompatTextView.class);
    }

    /**
     * Empty: the fields keep their view references after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
