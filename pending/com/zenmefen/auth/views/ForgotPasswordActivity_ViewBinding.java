package com.zenmefen.auth.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import l4.b_2;

/**
 * Binds the activity's annotated views from the root view. R here is this package's R class, since
 * none is imported.
 */
public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }

    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity forgotPasswordActivity, View view) {
        // back is looked up and cast in one call. The other fields find the view first and then
        // cast it.
        forgotPasswordActivity.back = (ImageButton) b_2.c(view, R.id.back, "field 'back'", ImageButton.class);
        View messageView = b_2.b(R.id.message, view, "field 'message'");
        forgotPasswordActivity.message = (TextView) b_2.a(messageView, R.id.message, "field 'message'", TextView.class);
        View emailErrorView = b_2.b(R.id.email_error, view, "field 'emailError'");
        forgotPasswordActivity.emailError = (TextView) b_2.a(emailErrorView, R.id.email_error, "field 'emailError'", TextView.class);
        View emailView = b_2.b(R.id.email, view, "field 'email'");
        forgotPasswordActivity.email = (TextInputEditText) b_2.a(emailView, R.id.email, "field 'email'", TextInputEditText.class);
        View submitView = b_2.b(R.id.submit, view, "field 'submit'");
        forgotPasswordActivity.submit = (MaterialButton) b_2.a(submitView, R.id.submit, "field 'submit'", MaterialButton.class);
    }
}
