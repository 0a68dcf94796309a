/*
 * Fills the pager, proceed button and dots indicator fields of an OnboardingActivity from its
 * inflated view, each looked up by id through ViewFinder with a text naming the field.
 */
package com.zenmefen.onboarding.views;

import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.zenmefen.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import binding.ViewFinder;

public class OnboardingActivity_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }

  public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
    // The pager uses the one-call typed lookup; the other two fields are fetched and then cast in
    // separate steps.
    target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.view_pager_onboarding, "field 'viewPager'", ViewPager2.class);
    target.proceed = ViewFinder.castView(ViewFinder.findRequiredView(R.id.proceedButton, source, "field 'proceed'"), R.id.proceedButton, "field 'proceed'", Button.class);
    target.dotsIndicator = ViewFinder.castView(ViewFinder.findRequiredView(R.id.dots_indicator, source, "field 'dotsIndicator'"), R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
  }
}
