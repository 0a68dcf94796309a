/*
 * Assigns ChangePasswordActivity's view fields from a source view by resource id, in the
 * activity's declaration order. Each is cast to its declared type with a label naming the field.
 */
package com.zenmefen.account.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.zenmefen.R;

import static binding.ViewFinder.castView;
import static binding.ViewFinder.findView;
import static binding.ViewFinder.findViewAsType;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    // Only title uses the single find-and-cast helper; the rest look up and cast in two calls with
    // the same id and label.
    target.title = findViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = castView(findView(R.id.back, source, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.action = castView(findView(R.id.action, source, "field 'action'"), R.id.action, "field 'action'", MaterialButton.class);
    target.cart = castView(findView(R.id.cart, source, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.confirm = castView(findView(R.id.confirm, source, "field 'confirm'"), R.id.confirm, "field 'confirm'", MaterialButton.class);
    target.currentPasswordLabel = castView(findView(R.id.current_password_label, source, "field 'currentPasswordLabel'"), R.id.current_password_label, "field 'currentPasswordLabel'", TextView.class);
    target.newPasswordLabel = castView(findView(R.id.new_password_label, source, "field 'newPasswordLabel'"), R.id.new_password_label, "field 'newPasswordLabel'", TextView.class);
    target.confirmNewPasswordLabel = castView(findView(R.id.confirm_new_password_label, source, "field 'confirmNewPasswordLabel'"), R.id.confirm_new_password_label, "field 'confirmNewPasswordLabel'", TextView.class);
    // The three password inputs are cast to EditText to match their fields.
    target.confirmNewPassword = castView(findView(R.id.confirm_new_password, source, "field 'confirmNewPassword'"), R.id.confirm_new_password, "field 'confirmNewPassword'", EditText.class);
    target.newPassword = castView(findView(R.id.new_password, source, "field 'newPassword'"), R.id.new_password, "field 'newPassword'", EditText.class);
    target.currentPassword = castView(findView(R.id.current_password, source, "field 'currentPassword'"), R.id.current_password, "field 'currentPassword'", EditText.class);
    // These are the error views that showStreet, showType and showMessage fill or hide.
    target.currentPasswordError = castView(findView(R.id.current_password_error, source, "field 'currentPasswordError'"), R.id.current_password_error, "field 'currentPasswordError'", TextView.class);
    target.newPasswordError = castView(findView(R.id.new_password_error, source, "field 'newPasswordError'"), R.id.new_password_error, "field 'newPasswordError'", TextView.class);
    target.confirmNewPasswordError = castView(findView(R.id.confirm_new_password_error, source, "field 'confirmNewPasswordError'"), R.id.confirm_new_password_error, "field 'confirmNewPasswordError'", TextView.class);
  }
}
