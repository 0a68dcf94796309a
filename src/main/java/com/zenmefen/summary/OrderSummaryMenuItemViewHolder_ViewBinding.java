/*
 * Connects an OrderSummaryMenuItemViewHolder to its row view: the constructor finds each of the
 * five TextViews by id, casts it and stores it in the matching field, and unbind clears those
 * fields again.
 */
package com.zenmefen.summary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewFinder;

public class OrderSummaryMenuItemViewHolder_ViewBinding implements Unbinder {
    private OrderSummaryMenuItemViewHolder target;

    public OrderSummaryMenuItemViewHolder_ViewBinding(OrderSummaryMenuItemViewHolder target, View source) {
        this.target = target;
        target.name = ViewFinder.findViewAsType(source, 2131363690, "field 'name'", TextView.class);
        target.quantity = ViewFinder.castView(ViewFinder.findView(2131364155, source, "field 'quantity'"), 2131364155, "field 'quantity'", TextView.class);
        target.price = ViewFinder.castView(ViewFinder.findView(2131364104, source, "field 'price'"), 2131364104, "field 'price'", TextView.class);
        target.modifierItems = ViewFinder.castView(ViewFinder.findView(2131363637, source, "field 'modifierItems'"), 2131363637, "field 'modifierItems'", TextView.class);
        target.ingredients = ViewFinder.castView(ViewFinder.findView(2131363221, source, "field 'ingredients'"), 2131363221, "field 'ingredients'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderSummaryMenuItemViewHolder target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind fail at the check above, before any
        // field is touched.
        this.target = null;
        target.name = null;
        target.quantity = null;
        target.price = null;
        target.modifierItems = null;
        target.ingredients = null;
    }
}
