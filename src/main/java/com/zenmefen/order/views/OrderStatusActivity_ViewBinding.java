/*
 * Fills each @BindView field of OrderStatusActivity from a root view: for every id the constructor
 * finds the view, casts it to the field's widget type and assigns it straight to the activity. The
 * ids repeat those in the @BindView annotations, so changing one side means changing the other.
 * unbind is empty, so the activity keeps its references after unbinding.
 */
package com.zenmefen.order.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import binding.ViewFinder;

public class OrderStatusActivity_ViewBinding implements Unbinder {
    /**
     * ButterKnife.bind(activity) in onCreate finds this class by the target's class name plus
     * _ViewBinding. It calls this constructor with the activity and its window's decor view. The
     * assignments are independent of one another.
     */
    public OrderStatusActivity_ViewBinding(OrderStatusActivity orderStatusActivity, View view) {
        // back alone uses the single find-and-cast call. The other fields find the view first and
        // then cast it, passing the same id and field text to both steps.
        orderStatusActivity.back = (ImageButton) ViewFinder.findRequiredViewAsType(view, 2131362042, "field 'back'", ImageButton.class);
        // progress and container are the views showOrderStatuses swaps, hiding progress and
        // showing container.
        orderStatusActivity.progress = (ProgressBar) ViewFinder.castView(ViewFinder.findRequiredView(2131364116, view, "field 'progress'"), 2131364116, "field 'progress'", ProgressBar.class);
        orderStatusActivity.container = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(2131362459, view, "field 'container'"), 2131362459, "field 'container'", ConstraintLayout.class);
        orderStatusActivity.message = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131363603, view, "field 'message'"), 2131363603, "field 'message'", TextView.class);
        orderStatusActivity.idLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131363170, view, "field 'idLabel'"), 2131363170, "field 'idLabel'", TextView.class);
        orderStatusActivity.code = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131362399, view, "field 'code'"), 2131362399, "field 'code'", TextView.class);
        orderStatusActivity.confirmedTime = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131362450, view, "field 'confirmedTime'"), 2131362450, "field 'confirmedTime'", TextView.class);
        orderStatusActivity.preparingTime = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131364101, view, "field 'preparingTime'"), 2131364101, "field 'preparingTime'", TextView.class);
        orderStatusActivity.onTheWayTime = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131363831, view, "field 'onTheWayTime'"), 2131363831, "field 'onTheWayTime'", TextView.class);
        orderStatusActivity.deliveredTime = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131362638, view, "field 'deliveredTime'"), 2131362638, "field 'deliveredTime'", TextView.class);
        // These four stage boxes and rating are the ones showStatus checks and recolours.
        orderStatusActivity.confirmed = (MaterialCheckBox) ViewFinder.castView(ViewFinder.findRequiredView(2131362448, view, "field 'confirmed'"), 2131362448, "field 'confirmed'", MaterialCheckBox.class);
        orderStatusActivity.preparing = (MaterialCheckBox) ViewFinder.castView(ViewFinder.findRequiredView(2131364096, view, "field 'preparing'"), 2131364096, "field 'preparing'", MaterialCheckBox.class);
        orderStatusActivity.onTheWay = (MaterialCheckBox) ViewFinder.castView(ViewFinder.findRequiredView(2131363829, view, "field 'onTheWay'"), 2131363829, "field 'onTheWay'", MaterialCheckBox.class);
        orderStatusActivity.delivered = (MaterialCheckBox) ViewFinder.castView(ViewFinder.findRequiredView(2131362636, view, "field 'delivered'"), 2131362636, "field 'delivered'", MaterialCheckBox.class);
        orderStatusActivity.rating = (MaterialCheckBox) ViewFinder.castView(ViewFinder.findRequiredView(2131364180, view, "field 'rating'"), 2131364180, "field 'rating'", MaterialCheckBox.class);
        // track, rate and cancel get their listeners in setupViews and their text in
        // setupTranslations.
        orderStatusActivity.track = (MaterialButton) ViewFinder.castView(ViewFinder.findRequiredView(2131364716, view, "field 'track'"), 2131364716, "field 'track'", MaterialButton.class);
        orderStatusActivity.rate = (MaterialButton) ViewFinder.castView(ViewFinder.findRequiredView(2131364176, view, "field 'rate'"), 2131364176, "field 'rate'", MaterialButton.class);
        orderStatusActivity.cancel = (MaterialButton) ViewFinder.castView(ViewFinder.findRequiredView(2131362192, view, "field 'cancel'"), 2131362192, "field 'cancel'", MaterialButton.class);
    }

    /**
     * Nothing is released, so the bound fields keep pointing at their views.
     */
    @Override
    public void unbind() {
    }
}
