/*
 * Fills every @BindView field of MukafaaOTPActivity from the inflated source view, in the
 * constructor. toolbar goes through a single typed lookup. Every other field uses a required
 * lookup followed by castView to its declared class. Each id matches the one in that field's
 * annotation. Dialogs, presenter, total and decimalDigits are left alone.
 */
package com.zenmefen.mukafaa_otp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import binding.ViewFinder;

public class MukafaaOTPActivity_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }

  /**
   * Sixteen fields, one per annotated field; if a lookup throws partway, the fields before it are
   * already set.
   */
  public MukafaaOTPActivity_ViewBinding(MukafaaOTPActivity target, View source) {
    // Looks the view up and checks its type in one call, unlike the two-step pattern used below.
    target.toolbar = ViewFinder.findRequiredViewAsType(source, 2131364671, "field 'toolbar'", Toolbar.class);
    // back is cast to MaterialButton, which the activity needs for setButtonText and its click
    // listener.
    target.back = ViewFinder.castView(
        ViewFinder.findRequiredView(2131362042, source, "field 'back'"), 2131362042, "field 'back'", MaterialButton.class);
    target.cart = ViewFinder.castView(
        ViewFinder.findRequiredView(2131362274, source, "field 'cart'"), 2131362274, "field 'cart'", ConstraintLayout.class);
    target.title = ViewFinder.castView(
        ViewFinder.findRequiredView(2131364660, source, "field 'title'"), 2131364660, "field 'title'", TextView.class);
    target.otpLabel = ViewFinder.castView(
        ViewFinder.findRequiredView(2131363922, source, "field 'otpLabel'"), 2131363922, "field 'otpLabel'", TextView.class);
    // otp and amount are bound as EditText, the two fields FieldTextWatcher rewrites.
    target.otp = ViewFinder.castView(
        ViewFinder.findRequiredView(2131363917, source, "field 'otp'"), 2131363917, "field 'otp'", EditText.class);
    target.amountLabel = ViewFinder.castView(
        ViewFinder.findRequiredView(2131361992, source, "field 'amountLabel'"), 2131361992, "field 'amountLabel'", TextView.class);
    target.amount = ViewFinder.castView(
        ViewFinder.findRequiredView(2131361989, source, "field 'amount'"), 2131361989, "field 'amount'", EditText.class);
    target.sarLabel = ViewFinder.castView(
        ViewFinder.findRequiredView(2131364286, source, "field 'sarLabel'"), 2131364286, "field 'sarLabel'", TextView.class);
    target.submit = ViewFinder.castView(
        ViewFinder.findRequiredView(2131364550, source, "field 'submit'"), 2131364550, "field 'submit'", Button.class);
    target.resendContainer = ViewFinder.castView(
        ViewFinder.findRequiredView(2131364232, source, "field 'resendContainer'"), 2131364232, "field 'resendContainer'", LinearLayout.class);
    target.resendMessage = ViewFinder.castView(
        ViewFinder.findRequiredView(2131364233, source, "field 'resendMessage'"), 2131364233, "field 'resendMessage'", TextView.class);
    target.resend = ViewFinder.castView(
        ViewFinder.findRequiredView(2131364230, source, "field 'resend'"), 2131364230, "field 'resend'", TextView.class);
    target.countContainer = ViewFinder.castView(
        ViewFinder.findRequiredView(2131362485, source, "field 'countContainer'"), 2131362485, "field 'countContainer'", LinearLayout.class);
    target.countMessage = ViewFinder.castView(
        ViewFinder.findRequiredView(2131362486, source, "field 'countMessage'"), 2131362486, "field 'countMessage'", TextView.class);
    target.count = ViewFinder.castView(
        ViewFinder.findRequiredView(2131362484, source, "field 'count'"), 2131362484, "field 'count'", TextView.class);
  }
}
