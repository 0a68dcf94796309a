/*
 * Fills the thirteen view fields of an OrderViewHolder from a row's root view and clears them
 * again on unbind. Each lookup passes the field name as a description for the error raised when a
 * required view is missing or has the wrong type. The numeric ids must stay equal to those in the
 * holder's @BindView annotations.
 */
package com.zenmefen.history.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import binding.ViewFinder;

public class OrderViewHolder_ViewBinding implements Unbinder {
    private OrderViewHolder target;

    /**
     * Writes straight into the holder's fields, so it must run before the holder's bind reads
     * them.
     */
    public OrderViewHolder_ViewBinding(OrderViewHolder onr, View v) {
        this.target = onr;
        // container is found and cast in one call; the other fields are found first and cast
        // afterwards.
        onr.container = (ConstraintLayout) ViewFinder.findRequiredViewAsType(v, 2131362459, "field 'container'", ConstraintLayout.class);
        onr.icon = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(2131363160, v, "field 'icon'"), 2131363160, "field 'icon'", ImageView.class);
        onr.status = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131364520, v, "field 'status'"), 2131364520, "field 'status'", TextView.class);
        onr.id = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131363168, v, "field 'id'"), 2131363168, "field 'id'", TextView.class);
        onr.date = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131362598, v, "field 'date'"), 2131362598, "field 'date'", TextView.class);
        onr.time = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131364647, v, "field 'time'"), 2131364647, "field 'time'", TextView.class);
        onr.price = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131364104, v, "field 'price'"), 2131364104, "field 'price'", TextView.class);
        onr.priceContainer = (MaterialCardView) ViewFinder.castView(ViewFinder.findRequiredView(2131364106, v, "field 'priceContainer'"), 2131364106, "field 'priceContainer'", MaterialCardView.class);
        onr.reorder = (MaterialButton) ViewFinder.castView(ViewFinder.findRequiredView(2131364219, v, "field 'reorder'"), 2131364219, "field 'reorder'", MaterialButton.class);
        onr.details = (MaterialButton) ViewFinder.castView(ViewFinder.findRequiredView(2131362682, v, "field 'details'"), 2131362682, "field 'details'", MaterialButton.class);
        onr.ivTable = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(2131363299, v, "field 'ivTable'"), 2131363299, "field 'ivTable'", ImageView.class);
        onr.tableNumber = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131364580, v, "field 'tableNumber'"), 2131364580, "field 'tableNumber'", TextView.class);
        // spacer is kept as a plain View, so no cast is needed.
        onr.spacer = ViewFinder.findRequiredView(2131364486, v, "field 'spacer'");
    }

    @Override
    public void unbind() {
        // Copied to a local so the guard and the clearing below work on the same holder.
        OrderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target first makes a second unbind hit the guard and throw instead of clearing
        // twice.
        this.target = null;
        // Nulling every field lets the released views be collected while the holder itself may
        // still be referenced.
        target.container = null;
        target.icon = null;
        target.status = null;
        target.id = null;
        target.date = null;
        target.time = null;
        target.price = null;
        target.priceContainer = null;
        target.reorder = null;
        target.details = null;
        target.ivTable = null;
        target.tableNumber = null;
        target.spacer = null;
    }
}
