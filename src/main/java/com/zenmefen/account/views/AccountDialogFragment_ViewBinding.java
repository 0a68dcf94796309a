/*
 * Assigns AccountDialogFragment's label and animation fields from the inflated view by resource
 * id, each cast to its declared type; the ids must match the fragment's @BindView annotations.
 */
package com.zenmefen.account.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zenmefen.R;

import static binding.ViewFinder.castView;
import static binding.ViewFinder.findView;
import static binding.ViewFinder.findViewAsType;

public class AccountDialogFragment_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }

  public AccountDialogFragment_ViewBinding(AccountDialogFragment target, View source) {
    // The label uses the single find-and-cast helper, while the animation view uses a separate
    // lookup and cast.
    target.properLabel = findViewAsType(source, R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
    target.animationView = castView(findView(R.id.animation_view, source, "field 'animationView'"), R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }
}
