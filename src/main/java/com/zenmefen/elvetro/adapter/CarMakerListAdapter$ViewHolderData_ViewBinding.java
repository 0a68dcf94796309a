/*
 * Fills the four view fields of a CarMakerListAdapter$ViewHolderData from the row view by resource
 * id. Each view is checked against the type of the field it is assigned to, and the quoted field
 * name goes with every lookup.
 */
package com.zenmefen.elvetro.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import binding.ViewFinder;

public class CarMakerListAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public CarMakerListAdapter$ViewHolderData_ViewBinding(CarMakerListAdapter$ViewHolderData target, View source) {
        // findViewAsType does the lookup and the type check in one call, while the next three
        // lines do them in two steps with the same id, description and class.
        target.itemContainer = ViewFinder.findViewAsType(source, 2131363269, "field 'itemContainer'", FloatingActionButton.class);
        target.otherLayout = ViewFinder.castView(ViewFinder.findView(2131363914, source, "field 'otherLayout'"), 2131363914, "field 'otherLayout'", LinearLayout.class);
        target.otherLabel = ViewFinder.castView(ViewFinder.findView(2131363913, source, "field 'otherLabel'"), 2131363913, "field 'otherLabel'", TextView.class);
        target.colorImage = ViewFinder.castView(ViewFinder.findView(2131362406, source, "field 'colorImage'"), 2131362406, "field 'colorImage'", CircleImageView.class);
    }

    /**
     * Nothing is released here, so all four fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
