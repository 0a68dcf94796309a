/*
 * Binds PickupBranchActivity's views and clicks by hand, in the class shape ButterKnife.bind looks
 * up for that activity. The constructor finds each view in source by id and casts it into the
 * target's package-private fields. It also wires three debounced click listeners that call
 * confirm, location and back on the activity. It must run after the content view is set, as
 * onCreate does, because every lookup searches the inflated layout.
 */
package com.zenmefen.subscription.branch;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.button.MaterialButton;
import com.zenmefen.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import binding.ViewFinder;

public class PickupBranchActivity_ViewBinding implements Unbinder {

    /**
     * Keep references to the three views that received click listeners.
     */
    public final View confirmView;
    public final View locationView;
    public final View backView;

    public PickupBranchActivity_ViewBinding(final PickupBranchActivity target, View source) {
        View view;
        target.slidingPanel = ViewFinder.findRequiredViewAsType(source, R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);

        view = ViewFinder.findRequiredView(R.id.confirm, source, "field 'confirm' and method 'confirm'");
        target.confirm = ViewFinder.castView(view, R.id.confirm, "field 'confirm'", MaterialButton.class);
        confirmView = view;
        // DebouncingOnClickListener collapses rapid repeat taps, so a double tap does not run
        // confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View param1View) {
                target.confirm();
            }

        });
        target.leftLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.left_label, source, "field 'leftLabel'"), R.id.left_label, "field 'leftLabel'", AppCompatTextView.class);
        target.title = ViewFinder.castView(ViewFinder.findRequiredView(R.id.text_title, source, "field 'title'"), R.id.text_title, "field 'title'", AppCompatTextView.class);
        target.orderTypeLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.order_type_label, source, "field 'orderTypeLabel'"), R.id.order_type_label, "field 'orderTypeLabel'", AppCompatTextView.class);
        target.orderTypeLocation = ViewFinder.castView(ViewFinder.findRequiredView(R.id.order_type_location, source, "field 'orderTypeLocation'"), R.id.order_type_location, "field 'orderTypeLocation'", AppCompatTextView.class);

        view = ViewFinder.findRequiredView(R.id.location, source, "field 'location' and method 'location'");
        target.location = ViewFinder.castView(view, R.id.location, "field 'location'", com.google.android.material.floatingactionbutton.FloatingActionButton.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View param1View) {
                target.location();
            }

        });

        target.storesList = ViewFinder.castView(ViewFinder.findRequiredView(R.id.storesList, source, "field 'storesList'"), R.id.storesList, "field 'storesList'", RecyclerView.class);
        // The cancel view has no field on the activity; it is looked up only to send its clicks to
        // back, which finishes the screen.
        view = ViewFinder.findRequiredView(R.id.cancel, source, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View param1View) {
                target.back();
            }

        });
    }

    @Override
    public void unbind() {
    }
}
