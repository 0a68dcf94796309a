/*
 * Copies the confirmation dialog's two views out of the inflated layout into the fragment's
 * fields. ButterKnife.bind looks up this class by its name and calls its constructor with the
 * fragment and its root view.
 */
package com.zenmefen.payment.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zenmefen.R;
import binding.ViewFinder;

public class OrderDialogFragment_ViewBinding implements Unbinder {
  public OrderDialogFragment_ViewBinding(OrderDialogFragment target, View view) {
    // The label is plain AppCompatTextView, while animationView below goes through the two-step
    // find-then-cast form.
    target.properLabel = ViewFinder.findRequiredViewAsType(view, R.id.properLabel, "field 'properLabel'", AppCompatTextView.class);
    target.animationView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.animation_view, view, "field 'animationView'"), R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
  }
}
