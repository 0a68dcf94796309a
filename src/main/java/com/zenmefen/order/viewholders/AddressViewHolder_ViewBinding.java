/*
 * Fills the view fields of an AddressViewHolder from its row layout as soon as the binding is
 * constructed. Each lookup passes the resource id, the source view and a text naming the target
 * field, and the result is cast to that field's type.
 */
package com.zenmefen.order.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenmefen.R;

import binding.ViewFinder;

public class AddressViewHolder_ViewBinding implements Unbinder {

    public AddressViewHolder_ViewBinding(AddressViewHolder target, View source) {
        // card alone goes through findViewAsType; the other six fields use findView followed by
        // castView, with the same id repeated.
        target.card = (MaterialCardView) ViewFinder.findViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
        target.container = (ConstraintLayout) ViewFinder.castView(ViewFinder.findView(R.id.container, source, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.label = (TextView) ViewFinder.castView(ViewFinder.findView(R.id.label, source, "field 'label'"), R.id.label, "field 'label'", TextView.class);
        target.iconLabel = (ImageView) ViewFinder.castView(ViewFinder.findView(R.id.iconLabel, source, "field 'iconLabel'"), R.id.iconLabel, "field 'iconLabel'", ImageView.class);
        target.iconSelected = (ImageView) ViewFinder.castView(ViewFinder.findView(R.id.icon_selected, source, "field 'iconSelected'"), R.id.icon_selected, "field 'iconSelected'", ImageView.class);
        target.line = (TextView) ViewFinder.castView(ViewFinder.findView(R.id.line, source, "field 'line'"), R.id.line, "field 'line'", TextView.class);
        target.bookmark = (FloatingActionButton) ViewFinder.castView(ViewFinder.findView(R.id.bookmark, source, "field 'bookmark'"), R.id.bookmark, "field 'bookmark'", FloatingActionButton.class);
    }

    /**
     * Clears nothing, so the holder's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
