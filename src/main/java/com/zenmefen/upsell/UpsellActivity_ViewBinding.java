/*
 * Fills each view field of an UpsellActivity from the source view. For every field it passes the
 * layout id and a field label to ViewFinder, then assigns the result cast to the field's type.
 * unbind does nothing, so the fields keep these views afterwards.
 */
package com.zenmefen.upsell;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.zenmefen.R;

import binding.ViewFinder;

public class UpsellActivity_ViewBinding implements Unbinder {
  public UpsellActivity_ViewBinding(UpsellActivity target, View source) {
    // back uses the single findRequiredViewAsType call; every other field looks its view up with
    // findRequiredView and then casts it with castView.
    target.back = ViewFinder.findRequiredViewAsType(source,
        R.id.back, "field 'back'", MaterialButton.class);
    // The same field label, such as "field 'cart'", is passed to both the lookup and the cast.
    target.cart = ViewFinder.castView(ViewFinder.findRequiredView(R.id.cart, source, "field 'cart'"),
        R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.title = ViewFinder.castView(ViewFinder.findRequiredView(R.id.title, source, "field 'title'"),
        R.id.title, "field 'title'", TextView.class);
    target.recyclerView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.rvUpsell, source, "field 'recyclerView'"),
        R.id.rvUpsell, "field 'recyclerView'", RecyclerView.class);
    target.upsellTitle = ViewFinder.castView(ViewFinder.findRequiredView(R.id.tv_title, source, "field 'upsellTitle'"),
        R.id.tv_title, "field 'upsellTitle'", AppCompatTextView.class);
    target.upsellSubTitle = ViewFinder.castView(ViewFinder.findRequiredView(R.id.tv_sub_title, source, "field 'upsellSubTitle'"),
        R.id.tv_sub_title, "field 'upsellSubTitle'", AppCompatTextView.class);
    target.placeOrder = ViewFinder.castView(ViewFinder.findRequiredView(R.id.place_order, source, "field 'placeOrder'"),
        R.id.place_order, "field 'placeOrder'", MaterialButton.class);
    target.totalLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.tv_total_label, source, "field 'totalLabel'"),
        R.id.tv_total_label, "field 'totalLabel'", TextView.class);
    target.total = ViewFinder.castView(ViewFinder.findRequiredView(R.id.tv_total, source, "field 'total'"),
        R.id.tv_total, "field 'total'", TextView.class);
    target.vat = ViewFinder.castView(ViewFinder.findRequiredView(R.id.tv_vat, source, "field 'vat'"),
        R.id.tv_vat, "field 'vat'", TextView.class);
  }

  /**
   * Empty: unbinding leaves every target field pointing at its view.
   */
  @Override
  public void unbind() {
  }
}
