/*
 * Looks up the view holder's date TextView in the item view by id and type; unbind releases
 * nothing.
 */
package com.zenmefen.loyalty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewFinder;

public class DateViewHolder_ViewBinding implements Unbinder {
  public DateViewHolder_ViewBinding(DateViewHolder target, View source) {
    TextView tvDate = ViewFinder.findRequiredViewAsType(source, 2131364816, "field 'tvDate'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
