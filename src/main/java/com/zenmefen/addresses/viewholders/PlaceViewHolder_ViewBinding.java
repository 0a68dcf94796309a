/*
 * Assigns the four bound views of a PlaceViewHolder by finding each ID in the row view and casting
 * it to the field's declared type; the IDs must stay equal to those in the holder's @BindView
 * annotations.
 */
package com.zenmefen.addresses.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import binding.ViewFinder;

public class PlaceViewHolder_ViewBinding implements Unbinder {
   /**
    * The holder's view fields stay null until this constructor has run.
    */
   public PlaceViewHolder_ViewBinding(PlaceViewHolder holder, View view) {
      holder.card = (MaterialCardView)ViewFinder.findRequiredViewAsType(view, 2131362213, "field 'card'", MaterialCardView.class);
      holder.container = (ConstraintLayout)ViewFinder.castView(ViewFinder.findRequiredView(2131362459, view, "field 'container'"), 2131362459, "field 'container'", ConstraintLayout.class);
      holder.name = (TextView)ViewFinder.castView(ViewFinder.findRequiredView(2131363690, view, "field 'name'"), 2131363690, "field 'name'", TextView.class);
      holder.address = (TextView)ViewFinder.castView(ViewFinder.findRequiredView(2131361954, view, "field 'address'"), 2131361954, "field 'address'", TextView.class);
   }

   public void unbind() {
   }
}
