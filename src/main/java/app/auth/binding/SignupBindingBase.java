/*
 * Keeps the twelve views of the sign-up screen as final fields, assigned once in the constructor,
 * so screen code reads them directly instead of searching the view tree. It extends
 * ViewDataBinding with no observed fields. The constructor's parameter order, not the field order,
 * is the contract a subclass must follow.
 */
package app.auth.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SignupBindingBase extends ViewDataBinding
{
  /**
   * A plain View, like spacing. Which layout view lands here depends on what the subclass passes.
   */
  public final View bottomPart;

  public final AppCompatImageButton closeButton;

  public final AppCompatButton loginButton;

  public final MaterialButton loginGoogleButton;

  public final AppCompatButton loginGuestButton;

  public final AppCompatTextView mobileNumberDialCode;

  public final AppCompatTextView mobileNumberLabel;

  public final AppCompatTextView orLabel;

  public final AppCompatEditText phoneNumberEdit;

  public final ImageView signupPic;

  public final View spacing;

  public final AppCompatTextView titleLabel;

  /**
   * bottomPart and spacing share the View type, and four parameters share AppCompatTextView. The
   * compiler cannot catch a call that mixes them up.
   */
  public SignupBindingBase(DataBindingComponent bindingComponent, View root, AppCompatImageButton closeButton, AppCompatButton loginButton, MaterialButton loginGoogleButton, AppCompatButton loginGuestButton, AppCompatTextView titleLabel, AppCompatTextView mobileNumberLabel, AppCompatTextView orLabel, AppCompatEditText phoneNumberEdit, ImageView signupPic, View bottomPart, AppCompatTextView mobileNumberDialCode, View spacing)
  {
    // Zero is the count of local fields the runtime watches for changes.
    super(bindingComponent, root, 0);
    this.closeButton = closeButton;
    this.loginButton = loginButton;
    this.loginGoogleButton = loginGoogleButton;
    this.loginGuestButton = loginGuestButton;
    this.titleLabel = titleLabel;
    this.mobileNumberLabel = mobileNumberLabel;
    this.orLabel = orLabel;
    this.phoneNumberEdit = phoneNumberEdit;
    this.signupPic = signupPic;
    this.bottomPart = bottomPart;
    this.mobileNumberDialCode = mobileNumberDialCode;
    this.spacing = spacing;
  }
}
