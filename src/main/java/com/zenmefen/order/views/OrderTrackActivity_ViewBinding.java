/*
 * Looks up each view field of the tracking activity by id under a root view, casts it to the
 * field's declared type, and assigns it straight onto the activity. Each call also passes a label
 * naming the target field. The constructor does all the work, and unbind is empty, so the activity
 * keeps its view references after unbinding.
 */
package com.zenmefen.order.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.zenmefen.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import binding.ViewFinder;

public class OrderTrackActivity_ViewBinding implements Unbinder {

  /**
   * Writes the activity's fields directly, so they must stay accessible from this package, and
   * each cast type must match the field's declared type.
   */
  public OrderTrackActivity_ViewBinding(OrderTrackActivity target, View source) {
    // The first field uses the combined finder, which takes the root view before the id. The later
    // fields find the view with the id first and then cast it in a separate step.
    target.slidingPanel = ((SlidingUpPanelLayout) (ViewFinder.findRequiredViewAsType(source, R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class)));
    target.back = ((ImageButton) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.back, source, "field 'back'"), R.id.back, "field 'back'", ImageButton.class)));
    target.title = ((TextView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.title, source, "field 'title'"), R.id.title, "field 'title'", TextView.class)));
    target.idLabel = ((TextView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.id_label, source, "field 'idLabel'"), R.id.id_label, "field 'idLabel'", TextView.class)));
    target.code = ((TextView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.code, source, "field 'code'"), R.id.code, "field 'code'", TextView.class)));
    target.trackingStatus = ((TextView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.tracking_status, source, "field 'trackingStatus'"), R.id.tracking_status, "field 'trackingStatus'", TextView.class)));
    target.cancel = ((MaterialButton) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.cancel, source, "field 'cancel'"), R.id.cancel, "field 'cancel'", MaterialButton.class)));
    target.orderStatusesRecyclerView = ((RecyclerView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.order_statuses_recycler_view, source, "field 'orderStatusesRecyclerView'"), R.id.order_statuses_recycler_view, "field 'orderStatusesRecyclerView'", RecyclerView.class)));
  }

  /**
   * Clears nothing, so the bound fields keep their views.
   */
  @Override public void unbind() {}
}
