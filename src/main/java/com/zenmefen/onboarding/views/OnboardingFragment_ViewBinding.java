/*
 * Fills the six view fields of an OnboardingFragment from its inflated page view, looking each one
 * up by id through ViewFinder along with a text naming the field, then storing it under the
 * field's declared type.
 */
package com.zenmefen.onboarding.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zenmefen.R;

import binding.ViewFinder;

public class OnboardingFragment_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }

  public OnboardingFragment_ViewBinding(OnboardingFragment target, View source) {
    // The container uses the one-call typed lookup; the remaining five are fetched and cast in two
    // steps, with the id repeated so the cast refers to the same view.
    target.dynamic_image_container = ViewFinder.findRequiredViewAsType(source, R.id.dynamic_image_container, "field 'dynamic_image_container'", ConstraintLayout.class);
    target.image = ViewFinder.castView(ViewFinder.findRequiredView(R.id.image, source, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.dynamicImageHeader = ViewFinder.castView(ViewFinder.findRequiredView(R.id.dynamic_image_header, source, "field 'dynamicImageHeader'"), R.id.dynamic_image_header, "field 'dynamicImageHeader'", ImageView.class);
    target.dynamicImageContent = ViewFinder.castView(ViewFinder.findRequiredView(R.id.dynamic_image_content, source, "field 'dynamicImageContent'"), R.id.dynamic_image_content, "field 'dynamicImageContent'", ImageView.class);
    // title and subtitle are typed as TextView, the type GeneralUtils.setTextWithArgs receives for
    // them in OnboardingFragment.
    target.title = ViewFinder.castView(ViewFinder.findRequiredView(R.id.title, source, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.subtitle = ViewFinder.castView(ViewFinder.findRequiredView(R.id.subtitle, source, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
  }
}
