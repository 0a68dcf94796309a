/*
 * Binds the holder's name text view and rating bar by resource ID. It keeps the holder as target
 * so that unbind can clear them later.
 */
package com.zenmefen.ratings.views;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewFinder;

public class RatingViewHolder_ViewBinding implements Unbinder {

    private RatingViewHolder target;

    public RatingViewHolder_ViewBinding(RatingViewHolder ratingViewHolder, View view) {
        this.target = ratingViewHolder;
        ratingViewHolder.name = (TextView) ViewFinder.findViewOfType(view, 2131363690, "field 'name'", TextView.class);
        ratingViewHolder.value = (RatingBar) ViewFinder.castView(ViewFinder.findViewByName(2131365000, view, "field 'value'"), 2131365000, "field 'value'", RatingBar.class);
    }

    @Override
    public void unbind() {
        RatingViewHolder target = this.target;
        // A null target means unbind has already run, so a second call throws instead of clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the view fields drops the holder's references to its views.
        target.name = null;
        target.value = null;
    }
}
