/*
 * Assigns the five bound views of ForgotPasswordActivity by looking each id up in the given root
 * view. The back button is found and typed in one ViewFinder call. Each of the other four is found
 * first and then cast in a second call. The quoted field names are passed to ViewFinder alongside
 * each id.
 */
package com.zenmefen.auth.views;

import com.zenmefen.R;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import binding.ViewFinder;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }

    /**
     * The view passed in must be the activity's content root, so that every one of the five ids
     * can be found inside it.
     */
    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity forgotPasswordActivity, View view) {
        forgotPasswordActivity.back = (ImageButton) ViewFinder.findViewAsType(view, R.id.back, "field 'back'", ImageButton.class);
        View messageView = ViewFinder.findView(R.id.message, view, "field 'message'");
        forgotPasswordActivity.message = (TextView) ViewFinder.castView(messageView, R.id.message, "field 'message'", TextView.class);
        View emailErrorView = ViewFinder.findView(R.id.email_error, view, "field 'emailError'");
        forgotPasswordActivity.emailError = (TextView) ViewFinder.castView(emailErrorView, R.id.email_error, "field 'emailError'", TextView.class);
        View emailView = ViewFinder.findView(R.id.email, view, "field 'email'");
        forgotPasswordActivity.email = (TextInputEditText) ViewFinder.castView(emailView, R.id.email, "field 'email'", TextInputEditText.class);
        View submitView = ViewFinder.findView(R.id.submit, view, "field 'submit'");
        forgotPasswordActivity.submit = (MaterialButton) ViewFinder.castView(submitView, R.id.submit, "field 'submit'", MaterialButton.class);
    }
}
