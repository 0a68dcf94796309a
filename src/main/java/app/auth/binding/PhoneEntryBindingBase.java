/*
 * Holds the phone-number entry screen's views as final fields and offers a static inflate that
 * builds the binding from the fragment_add_number_dialog layout. Inflation runs through the data
 * binding runtime, which produces the binding registered for that layout id. The constructor only
 * stores what it is given.
 */
package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmefen.authentication.R;

public abstract class PhoneEntryBindingBase extends ViewDataBinding
{
  public static final int NO_FLAGS = 0;

  public final AppCompatImageButton backButton;

  public final AppCompatTextView descriptionLabel;

  public final ConstraintLayout dialCodeLayout;

  public final AppCompatTextView mobileNumberDialCode;

  public final AppCompatTextView mobileNumberLabel;

  public final AppCompatEditText phoneNumberEdit;

  public final AppCompatButton sendCodeButton;

  public final AppCompatTextView titleLabel;

  /**
   * The argument order differs from the field order. Four parameters share AppCompatTextView, so a
   * misordered call compiles and silently binds the wrong labels.
   */
  public PhoneEntryBindingBase(DataBindingComponent bindingComponent, View root, AppCompatImageButton backButton, AppCompatTextView titleLabel, ConstraintLayout dialCodeLayout, AppCompatTextView descriptionLabel, AppCompatTextView mobileNumberLabel, AppCompatEditText phoneNumberEdit, AppCompatButton sendCodeButton, AppCompatTextView mobileNumberDialCode)
  {
    // 0 is the number of local fields the runtime observes; none are declared for this layout.
    super(bindingComponent, root, 0);
    this.backButton = backButton;
    this.titleLabel = titleLabel;
    this.dialCodeLayout = dialCodeLayout;
    this.descriptionLabel = descriptionLabel;
    this.mobileNumberLabel = mobileNumberLabel;
    this.phoneNumberEdit = phoneNumberEdit;
    this.sendCodeButton = sendCodeButton;
    this.mobileNumberDialCode = mobileNumberDialCode;
  }

  /** Inflates fragment_add_number_dialog through the data binding runtime (the authentication mapper builds the binding). */
  public static PhoneEntryBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is inflated using the parent's layout params but is not
    // added to it. The generic return is inferred as PhoneEntryBindingBase, so a binding of
    // another type for this layout fails when it is returned.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_number_dialog, parent, attachToParent, null);
  }
}
