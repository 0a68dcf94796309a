/*
 * Binds EarnablePointsDialog's close button and points text from its view, keeping the target so
 * unbind can null both fields exactly once.
 */
package com.zenmefen.loyalty;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;

import binding.ViewFinder;

public class EarnablePointsDialog_ViewBinding implements Unbinder {
  private EarnablePointsDialog target;

  public EarnablePointsDialog_ViewBinding(EarnablePointsDialog target, View source) {
    this.target = target;
    target.close = ViewFinder.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageButton.class);
    target.tvPoints = ViewFinder.castView(ViewFinder.findRequiredView(2131364774, source, "field 'tvPoints'"), 2131364774, "field 'tvPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    EarnablePointsDialog target = this.target;
    // unbind nulls the target first, so a second call throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.close = null;
    target.tvPoints = null;
  }
}
