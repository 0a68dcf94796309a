/*
 * Extends the Maps SDK map fragment so the view it builds also holds a transparent
 * TouchInterceptLayout, full width and 368 dp tall, placed over the map.
 */
package com.zenmefen.history.views;

import app.order.OrderRefreshListener;
import app.order.TouchInterceptLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

import app.util3.AppUtils;

public class OrderSupportMapFragment extends SupportMapFragment {

  public OrderRefreshListener mapCallback;

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // The superclass builds the map view. The cast below requires that view to be a ViewGroup, or
    // a ClassCastException is thrown.
    View view = super.onCreateView(layoutInflater, viewGroup, bundle);

    // Transparent overlay placed on top of the map view
    TouchInterceptLayout frameLayout = new TouchInterceptLayout(this, getActivity(), 0);
    frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    ((ViewGroup) view).addView(frameLayout,
                               new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                          AppUtils.dpToPixels(getActivity(), 368)
                                                          )
                               );

    return view;
  }

}
