/*
 * Fills LearnPointsDialog's button and four text fields from the inflated view by looking up each
 * id and casting the result to the field's type. A quoted field name goes with each lookup. The
 * dialog runs this during binding, before it reads any of those fields.
 */
package com.zenmefen.loyalty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import binding.ViewFinder;

public class LearnPointsDialog_ViewBinding implements Unbinder {
  public LearnPointsDialog_ViewBinding(LearnPointsDialog dialog, View view) {
    super();
    dialog.btnOkay = (MaterialButton)ViewFinder.findRequiredViewAsType(view, 0x7F0A0150, "field 'btnOkay'", MaterialButton.class);
    dialog.title = (TextView)ViewFinder.castView(ViewFinder.findRequiredView(0x7F0A0B34, view, "field \'title\'"), 0x7F0A0B34, "field \'title\'", TextView.class);
    dialog.description = (TextView)ViewFinder.castView(ViewFinder.findRequiredView(0x7F0A036E, view, "field \'description\'"), 0x7F0A036E, "field \'description\'", TextView.class);
    dialog.expiry = (TextView)ViewFinder.castView(ViewFinder.findRequiredView(0x7F0A0465, view, "field \'expiry\'"), 0x7F0A0465, "field \'expiry\'", TextView.class);
    dialog.promotionalProducts = (TextView)ViewFinder.castView(ViewFinder.findRequiredView(0x7F0A0930, view, "field \'promotionalProducts\'"), 0x7F0A0930, "field \'promotionalProducts\'", TextView.class);
  }

  /**
   * Does nothing, so the dialog's fields keep their view references after this call.
   */
  @Override  // butterknife.Unbinder
  public void unbind() {
  }
}
