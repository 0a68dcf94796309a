/*
 * Assigns a modifier row holder's two text fields from its row view in the constructor, and clears
 * them again in unbind. A second unbind throws IllegalStateException because target is null by
 * then.
 */
package com.zenmefen.history.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewFinder;

public class OrderModifierPriceAdapter$ModifierItemViewHolder_ViewBinding implements Unbinder {
   private OrderModifierPriceAdapter$ModifierItemViewHolder target;

   public OrderModifierPriceAdapter$ModifierItemViewHolder_ViewBinding(OrderModifierPriceAdapter$ModifierItemViewHolder holder, View view) {
      this.target = holder;
      holder.modifierPrice = (TextView)ViewFinder.findViewAsType(view, 2131364946, "field 'modifierPrice'", TextView.class);
      // Finds the view and then casts it in two calls, where the line above uses a single
      // find-as-type call. Both pass the same id that the holder's annotation names.
      holder.txtModifierLabel = (TextView)ViewFinder.castView(ViewFinder.findView(2131363632, view, "field 'txtModifierLabel'"), 2131363632, "field 'txtModifierLabel'", TextView.class);
   }

   @Override
   public void unbind() {
      OrderModifierPriceAdapter$ModifierItemViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      // Clearing target before the fields makes unbind a one-time call, and the null check above
      // enforces that.
      this.target = null;
      target.modifierPrice = null;
      target.txtModifierLabel = null;
   }
}
