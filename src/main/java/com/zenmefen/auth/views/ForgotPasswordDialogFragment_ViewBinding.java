/*
 * Binds each widget of the forgot-password dialog layout to a field of
 * ForgotPasswordDialogFragment. The constructor looks up every view by its resource id inside the
 * given root view and casts it to the field's widget type through ViewFinder. Construct it only
 * after that layout has been inflated into source, because every lookup here is a required one.
 */
package com.zenmefen.auth.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.zenmefen.R;

public class ForgotPasswordDialogFragment_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }

  /**
   * Writes straight into target's fields, so those fields must stay visible from this package.
   * Each call passes the id, the root view, a description naming the field, and the expected
   * widget class.
   */
  public ForgotPasswordDialogFragment_ViewBinding(ForgotPasswordDialogFragment target,
      View source) {
    // Uses the one-call lookup, with the root view first and the id second. The lines after it
    // nest findRequiredView (id first, root second) inside castView, so keep each form's own
    // argument order when copying a line.
    target.container = ViewFinder.findRequiredViewAsType(source, R.id.forgot_password_container, "field 'container'", ConstraintLayout.class);
    target.content = ViewFinder.castView(ViewFinder.findRequiredView(R.id.forgot_password_content, source, "field 'content'"), R.id.forgot_password_content, "field 'content'", ConstraintLayout.class);
    target.phoneNumberSuccessContainer = ViewFinder.castView(ViewFinder.findRequiredView(R.id.phone_number_success_container, source, "field 'phoneNumberSuccessContainer'"), R.id.phone_number_success_container, "field 'phoneNumberSuccessContainer'", ConstraintLayout.class);
    target.card = ViewFinder.castView(ViewFinder.findRequiredView(R.id.forgot_card, source, "field 'card'"), R.id.forgot_card, "field 'card'", CardView.class);
    target.close = ViewFinder.castView(ViewFinder.findRequiredView(R.id.forgot_close, source, "field 'close'"), R.id.forgot_close, "field 'close'", ImageButton.class);
    target.title = ViewFinder.castView(ViewFinder.findRequiredView(R.id.forgot_title, source, "field 'title'"), R.id.forgot_title, "field 'title'", TextView.class);
    target.subtitle = ViewFinder.castView(ViewFinder.findRequiredView(R.id.forgot_subtitle, source, "field 'subtitle'"), R.id.forgot_subtitle, "field 'subtitle'", TextView.class);
    target.phoneNumberError = ViewFinder.castView(ViewFinder.findRequiredView(R.id.phone_number_error, source, "field 'phoneNumberError'"), R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    target.phoneNumberSuccess = ViewFinder.castView(ViewFinder.findRequiredView(R.id.phone_number_success, source, "field 'phoneNumberSuccess'"), R.id.phone_number_success, "field 'phoneNumberSuccess'", TextView.class);
    target.phoneNumberPrefix = ViewFinder.castView(ViewFinder.findRequiredView(R.id.phone_number_prefix, source, "field 'phoneNumberPrefix'"), R.id.phone_number_prefix, "field 'phoneNumberPrefix'", Spinner.class);
    target.phoneNumber = ViewFinder.castView(ViewFinder.findRequiredView(R.id.phone_number, source, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
    // submit is the last field bound here. A new view field in the fragment needs its own line
    // with a matching id, description and widget class.
    target.submit = ViewFinder.castView(ViewFinder.findRequiredView(R.id.forgot_submit, source, "field 'submit'"), R.id.forgot_submit, "field 'submit'", Button.class);
  }
}
