package com.zenmefen.common.base;

import app.order.TouchInterceptLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;
import com.zenmefen.checkout.CheckoutActivity;

/**
 * The checkout screen's map fragment (R.id.checkout_map): lays a transparent touch-intercepting layer over
 * the map it creates, so the checkout page's scroll view leaves drags on the map to the map.
 */
public class OrderSupportMapFragment extends SupportMapFragment {

  /** The checkout screen whose scroll view the overlay holds back; set once the map permission is granted. */
  public CheckoutActivity touchListener;

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // The map's own view must exist before the overlay can be attached to it.
    View view = super.onCreateView(layoutInflater, viewGroup, bundle);

    TouchInterceptLayout overlay = new TouchInterceptLayout(this, getActivity(), 1);
    overlay.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    ((ViewGroup) view).addView(overlay,
                               new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                          ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }

}
