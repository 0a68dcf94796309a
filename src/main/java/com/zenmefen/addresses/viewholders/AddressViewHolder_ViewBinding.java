/*
 * Fills the view fields of an AddressViewHolder by looking up each view ID inside the row view and
 * casting it to the field's type.
 */
package com.zenmefen.addresses.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import binding.ViewFinder;

public class AddressViewHolder_ViewBinding implements Unbinder {
   public AddressViewHolder_ViewBinding(AddressViewHolder holder, View view) {
      // The ID and type of each lookup must agree with the matching @BindView annotation on the
      // holder; the quoted string names the field being bound.
      holder.card = (MaterialCardView)ViewFinder.findRequiredViewAsType(view, 2131362213, "field 'card'", MaterialCardView.class);
      holder.container = (ConstraintLayout)ViewFinder.castView(ViewFinder.findRequiredView(2131362459, view, "field 'container'"), 2131362459, "field 'container'", ConstraintLayout.class);
      holder.icon = (ImageView)ViewFinder.castView(ViewFinder.findRequiredView(2131363160, view, "field 'icon'"), 2131363160, "field 'icon'", ImageView.class);
      holder.line = (TextView)ViewFinder.castView(ViewFinder.findRequiredView(2131363429, view, "field 'line'"), 2131363429, "field 'line'", TextView.class);
      holder.instructions = (TextView)ViewFinder.castView(ViewFinder.findRequiredView(2131363236, view, "field 'instructions'"), 2131363236, "field 'instructions'", TextView.class);
   }

   public void unbind() {
   }
}
