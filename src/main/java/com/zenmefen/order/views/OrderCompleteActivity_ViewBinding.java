/*
 * Binds three views of an OrderCompleteActivity: for each id the constructor finds the view under
 * the given root, casts it to TextView or Button and assigns it straight to the activity's field.
 */
package com.zenmefen.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewFinder;

public class OrderCompleteActivity_ViewBinding implements Unbinder {
    public OrderCompleteActivity_ViewBinding(OrderCompleteActivity orderCompleteActivity, View view) {
        orderCompleteActivity.title = (TextView) ViewFinder.findRequiredViewAsType(view, 2131364660, "field 'title'", TextView.class);
        orderCompleteActivity.message = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131363603, view, "field 'message'"), 2131363603, "field 'message'", TextView.class);
        orderCompleteActivity.order = (Button) ViewFinder.castView(ViewFinder.findRequiredView(2131363862, view, "field 'order'"), 2131363862, "field 'order'", Button.class);
    }

    /**
     * Releases nothing, so the activity keeps its bound views.
     */
    @Override
    public void unbind() {
    }
}
