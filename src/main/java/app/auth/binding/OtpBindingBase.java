/*
 * Keeps the ten views of the one-time-code screen as final fields. A subclass finds them in the
 * inflated layout and passes them in through the constructor. The base registers no observable
 * fields, so these views are the only state it holds.
 */
package app.auth.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zenmefen.utils.widgets.otp.OTPTextView;

public abstract class OtpBindingBase extends ViewDataBinding
{
  public final AppCompatImageButton backButton;

  public final AppCompatButton continueButton;

  public final EditText dummyEdit;

  public final AppCompatTextView enterForDigitLabel;

  public final AppCompatTextView notReceiveLabel;

  public final MaterialCardView otpCodeLayout;

  public final OTPTextView otpView;

  public final AppCompatTextView resendText;

  public final AppCompatTextView title;

  public final AppCompatTextView userNumber;

  /**
   * The parameters run in a different order from the field declarations. A subclass must pass the
   * views in this signature's order, because five of them share AppCompatTextView and a swap would
   * still compile.
   */
  public OtpBindingBase(DataBindingComponent bindingComponent, View root, AppCompatImageButton backButton, AppCompatButton continueButton, EditText dummyEdit, AppCompatTextView title, AppCompatTextView enterForDigitLabel, OTPTextView otpView, AppCompatTextView userNumber, MaterialCardView otpCodeLayout, AppCompatTextView resendText, AppCompatTextView notReceiveLabel)
  {
    // Zero observed local fields, so the runtime tracks no observable data for this screen.
    super(bindingComponent, root, 0);
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.dummyEdit = dummyEdit;
    this.title = title;
    this.enterForDigitLabel = enterForDigitLabel;
    this.otpView = otpView;
    this.userNumber = userNumber;
    this.otpCodeLayout = otpCodeLayout;
    this.resendText = resendText;
    this.notReceiveLabel = notReceiveLabel;
  }
}
