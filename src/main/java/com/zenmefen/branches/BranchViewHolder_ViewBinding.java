/*
 * Assigns every view field of a BranchViewHolder from its row view and clears those fields again
 * on unbind. The constructor looks up each id in the given view and casts it to the field's type
 * through ViewFinder, passing a description of the target field with each lookup. unbind nulls the
 * same fields and drops the holder reference, so a second unbind throws.
 */
package com.zenmefen.branches;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.zenmefen.R;

import binding.ViewFinder;

public class BranchViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private BranchViewHolder target;

    /**
     * view is the row root that is searched for each id. This has to finish before the holder's
     * bindStore runs, since bindStore reads all of these fields.
     */
    public BranchViewHolder_ViewBinding(BranchViewHolder branchViewHolder, View view) {
        this.target = branchViewHolder;
        // card uses the combined find-and-cast helper. The other fields use findView followed by
        // castView, and both calls get the same id and description.
        branchViewHolder.card = (MaterialCardView) ViewFinder.findViewAsType(view, R.id.card, "field 'card'", MaterialCardView.class);
        branchViewHolder.container = (ConstraintLayout) ViewFinder.castView(ViewFinder.findView(R.id.container, view, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        branchViewHolder.indicator = (ImageView) ViewFinder.castView(ViewFinder.findView(R.id.indicator, view, "field 'indicator'"), R.id.indicator, "field 'indicator'", ImageView.class);
        branchViewHolder.nearestLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(R.id.nearest_label, view, "field 'nearestLabel'"), R.id.nearest_label, "field 'nearestLabel'", AppCompatTextView.class);
        branchViewHolder.nearestContainer = (MaterialCardView) ViewFinder.castView(ViewFinder.findView(R.id.nearest_container, view, "field 'nearestContainer'"), R.id.nearest_container, "field 'nearestContainer'", MaterialCardView.class);
        branchViewHolder.closeContainer = (MaterialCardView) ViewFinder.castView(ViewFinder.findView(R.id.close_container, view, "field 'closeContainer'"), R.id.close_container, "field 'closeContainer'", MaterialCardView.class);
        branchViewHolder.closedLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(R.id.closed_label, view, "field 'closedLabel'"), R.id.closed_label, "field 'closedLabel'", AppCompatTextView.class);
        // spaceNearest is held as a plain View, so it needs no cast.
        branchViewHolder.spaceNearest = ViewFinder.findView(R.id.space_nearest, view, "field 'spaceNearest'");
        branchViewHolder.directionsImage = (ImageView) ViewFinder.castView(ViewFinder.findView(R.id.directions_image, view, "field 'directionsImage'"), R.id.directions_image, "field 'directionsImage'", ImageView.class);
        branchViewHolder.kmCount = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(R.id.km_count, view, "field 'kmCount'"), R.id.km_count, "field 'kmCount'", AppCompatTextView.class);
        branchViewHolder.branchName = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(R.id.branch_name, view, "field 'branchName'"), R.id.branch_name, "field 'branchName'", AppCompatTextView.class);
        branchViewHolder.branchAddress = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(R.id.branch_address, view, "field 'branchAddress'"), R.id.branch_address, "field 'branchAddress'", AppCompatTextView.class);
        branchViewHolder.branchTime = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(R.id.branch_time, view, "field 'branchTime'"), R.id.branch_time, "field 'branchTime'", AppCompatTextView.class);
        branchViewHolder.pickupMethodsLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(R.id.pickup_methods_label, view, "field 'pickupMethodsLabel'"), R.id.pickup_methods_label, "field 'pickupMethodsLabel'", AppCompatTextView.class);
        branchViewHolder.pickupMethodsContainer = (ConstraintLayout) ViewFinder.castView(ViewFinder.findView(R.id.pickup_methods_container, view, "field 'pickupMethodsContainer'"), R.id.pickup_methods_container, "field 'pickupMethodsContainer'", ConstraintLayout.class);
        branchViewHolder.driveThruContainer = (LinearLayout) ViewFinder.castView(ViewFinder.findView(R.id.drive_thru_container, view, "field 'driveThruContainer'"), R.id.drive_thru_container, "field 'driveThruContainer'", LinearLayout.class);
        branchViewHolder.walkInContainer = (LinearLayout) ViewFinder.castView(ViewFinder.findView(R.id.walk_in_container, view, "field 'walkInContainer'"), R.id.walk_in_container, "field 'walkInContainer'", LinearLayout.class);
        branchViewHolder.elvetroContainer = (LinearLayout) ViewFinder.castView(ViewFinder.findView(R.id.elvetro_container, view, "field 'elvetroContainer'"), R.id.elvetro_container, "field 'elvetroContainer'", LinearLayout.class);
        // The walk-in, elvetro and drive-thru labels only get their text here. bindStore sets
        // their translations on every bind.
        branchViewHolder.walkInLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(R.id.walk_in_label, view, "field 'walkInLabel'"), R.id.walk_in_label, "field 'walkInLabel'", AppCompatTextView.class);
        branchViewHolder.elvetroLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(R.id.elvetro_label, view, "field 'elvetroLabel'"), R.id.elvetro_label, "field 'elvetroLabel'", AppCompatTextView.class);
        branchViewHolder.driveThruLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(R.id.drive_thru_label, view, "field 'driveThruLabel'"), R.id.drive_thru_label, "field 'driveThruLabel'", AppCompatTextView.class);
    }

    /**
     * Nulls the target first and then each bound field, so the holder no longer keeps its views.
     * The holder cannot be bound again afterwards.
     */
    @Override
    public void unbind() {
        // The target is read into a local before this.target is reset, so its fields can still be
        // cleared below.
        BranchViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.card = null;
        target.container = null;
        target.indicator = null;
        target.nearestLabel = null;
        target.nearestContainer = null;
        target.closeContainer = null;
        target.closedLabel = null;
        target.spaceNearest = null;
        target.directionsImage = null;
        target.kmCount = null;
        target.branchName = null;
        target.branchAddress = null;
        target.branchTime = null;
        target.pickupMethodsLabel = null;
        target.pickupMethodsContainer = null;
        target.driveThruContainer = null;
        target.walkInContainer = null;
        target.elvetroContainer = null;
        target.walkInLabel = null;
        target.elvetroLabel = null;
        target.driveThruLabel = null;
    }
}
