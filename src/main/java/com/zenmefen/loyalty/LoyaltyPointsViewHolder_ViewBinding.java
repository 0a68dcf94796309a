/*
 * Assigns the holder's date, value, points and amount-spent label fields from an inflated row by
 * id, casting each view to TextView. Its tvPoints literal equals R$id.tvPoints. Its amount-label
 * literal equals the holder's @BindView id.
 */
package com.zenmefen.loyalty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewFinder;

public class LoyaltyPointsViewHolder_ViewBinding implements Unbinder {
  public LoyaltyPointsViewHolder_ViewBinding(LoyaltyPointsViewHolder holder, View view) {
    super();
    holder.tvDate = (TextView)ViewFinder.findRequiredViewAsType(view, 0x7F0A0B8E, "field \'tvDate\'", TextView.class);
    holder.tvSarValue = (TextView)ViewFinder.castView(ViewFinder.findRequiredView(0x7F0A0BAE, view, "field \'tvSarValue\'"), 0x7F0A0BAE, "field \'tvSarValue\'", TextView.class);
    holder.tvPoints = (TextView)ViewFinder.castView(ViewFinder.findRequiredView(0x7F0A0BA6, view, "field \'tvPoints\'"), 0x7F0A0BA6, "field \'tvPoints\'", TextView.class);
    holder.tvAmountSpentLabel = (TextView)ViewFinder.castView(ViewFinder.findRequiredView(0x7F0A0B81, view, "field \'tvAmountSpentLabel\'"), 0x7F0A0B81, "field \'tvAmountSpentLabel\'", TextView.class);
  }

  /**
   * Does nothing, so the holder keeps its view references.
   */
  @Override  // butterknife.Unbinder
  public void unbind() {
  }
}
