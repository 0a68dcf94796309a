/*
 * Connects a SubHomeViewHolder to its eight views and releases them. The constructor looks up each
 * field's view by id in the row's root view as a required view and casts it to the field's type.
 * unbind nulls the stored target and then every bound field, so the holder no longer refers to the
 * views.
 */
package com.zenmefen.subscription.subhome.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zenmefen.R;

import binding.ViewFinder;

public class SubHomeViewHolder_ViewBinding implements Unbinder {
    public SubHomeViewHolder target;

    public SubHomeViewHolder_ViewBinding(SubHomeViewHolder target, View source) {
        this.target = target;

        // Only itemImage uses the combined find-and-cast helper; every later field finds the view
        // first and then casts it, with the same id and field description passed to both calls.
        target.itemImage = (ImageView) ViewFinder.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
        target.averageCal = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.averageCal, source, "field 'averageCal'"), R.id.averageCal, "field 'averageCal'", AppCompatTextView.class);
        target.days = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.days, source, "field 'days'"), R.id.days, "field 'days'", AppCompatTextView.class);
        target.itemName = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.itemName, source, "field 'itemName'"), R.id.itemName, "field 'itemName'", AppCompatTextView.class);
        target.itemPrice = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.itemPrice, source, "field 'itemPrice'"), R.id.itemPrice, "field 'itemPrice'", AppCompatTextView.class);
        target.itemDescription = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.itemDescription, source, "field 'itemDescription'"), R.id.itemDescription, "field 'itemDescription'", AppCompatTextView.class);
        target.itemOrderType = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.itemOrderType, source, "field 'itemOrderType'"), R.id.itemOrderType, "field 'itemOrderType'", AppCompatTextView.class);
        target.container = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.container, source, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        SubHomeViewHolder target = this.target;
        // A second unbind finds target already null, because the first call cleared it, and throws
        // IllegalStateException rather than repeating the clearing.
        if ( target == null ) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        {
            // Each of the eight fields set in the constructor is nulled here, so both lists must
            // change together when a view is added or removed.
            target.itemImage = null;
            target.averageCal = null;
            target.days = null;
            target.itemName = null;
            target.itemPrice = null;
            target.itemDescription = null;
            target.itemOrderType = null;
            target.container = null;
        }
    }
}
