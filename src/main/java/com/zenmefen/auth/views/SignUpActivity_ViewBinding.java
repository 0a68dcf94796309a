/*
 * Finds each view of the sign-up layout by its id and stores it in the matching field of
 * SignUpActivity, where the listeners and setup methods use it. ButterKnife.bind(this) in
 * SignUpActivity.onCreate finds this class by its _ViewBinding name and calls the constructor with
 * the activity's window decor view. That call comes after setContentView has inflated the layout.
 * Each lookup passes ViewFinder a label naming the field along with the id.
 */
package com.zenmefen.auth.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zenmefen.R;

/**
 * Implements Unbinder, the type that ButterKnife.bind returns; SignUpActivity discards that return
 * value.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }

    public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
        // back is the only field fetched with findRequiredViewAsType, which takes the source view
        // before the id; every other field uses findRequiredView with the id first, then castView
        // with the target class.
        target.back = ViewFinder.findRequiredViewAsType(source, R.id.sign_up_back, "field 'back'", ImageButton.class);
        // The id and the field label appear twice, once for the lookup and once for the cast, so
        // changing an id means editing both copies.
        target.message = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_message, source, "field 'message'"), R.id.sign_up_message, "field 'message'", TextView.class);
        target.personalInfo = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_personal, source, "field 'personalInfo'"), R.id.sign_up_personal, "field 'personalInfo'", TextView.class);
        target.firstNameError = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_error_first_name, source, "field 'firstNameError'"), R.id.sign_up_error_first_name, "field 'firstNameError'", TextView.class);
        target.lastNameError = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_error_last_name, source, "field 'lastNameError'"), R.id.sign_up_error_last_name, "field 'lastNameError'", TextView.class);
        target.phoneNumberError = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_error_phone, source, "field 'phoneNumberError'"), R.id.sign_up_error_phone, "field 'phoneNumberError'", TextView.class);
        target.emailError = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_error_email, source, "field 'emailError'"), R.id.sign_up_error_email, "field 'emailError'", TextView.class);
        target.passwordError = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_error_password, source, "field 'passwordError'"), R.id.sign_up_error_password, "field 'passwordError'", TextView.class);
        target.repeatPasswordError = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_error_repeat_password, source, "field 'repeatPasswordError'"), R.id.sign_up_error_repeat_password, "field 'repeatPasswordError'", TextView.class);
        target.passwordLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_password_label, source, "field 'passwordLabel'"), R.id.sign_up_password_label, "field 'passwordLabel'", TextView.class);
        target.orGuest = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_or_guest, source, "field 'orGuest'"), R.id.sign_up_or_guest, "field 'orGuest'", TextView.class);
        target.orSocial = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_bottom, source, "field 'orSocial'"), R.id.sign_up_bottom, "field 'orSocial'", TextView.class);
        target.social = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_social, source, "field 'social'"), R.id.sign_up_social, "field 'social'", TextView.class);
        target.facebookLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_facebook_label, source, "field 'facebookLabel'"), R.id.sign_up_facebook_label, "field 'facebookLabel'", TextView.class);
        target.googleLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_google_label, source, "field 'googleLabel'"), R.id.sign_up_google_label, "field 'googleLabel'", TextView.class);
        target.account = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_account, source, "field 'account'"), R.id.sign_up_account, "field 'account'", TextView.class);
        target.signIn = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_sign_in, source, "field 'signIn'"), R.id.sign_up_sign_in, "field 'signIn'", TextView.class);
        // firstName, phoneNumber, email and password are read by ClickActionListener on submit;
        // setupViews gives phoneNumber its text watcher and repeatPassword its editor listener.
        target.firstName = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_first_name, source, "field 'firstName'"), R.id.sign_up_first_name, "field 'firstName'", TextInputEditText.class);
        target.lastName = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_last_name, source, "field 'lastName'"), R.id.sign_up_last_name, "field 'lastName'", TextInputEditText.class);
        target.phoneNumber = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_phone_number, source, "field 'phoneNumber'"), R.id.sign_up_phone_number, "field 'phoneNumber'", TextInputEditText.class);
        // The country-prefix spinner; setupViews gives it a CountryCodeAdapter built over
        // allowedCountries.
        target.phoneNumberPrefix = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_prefix, source, "field 'phoneNumberPrefix'"), R.id.sign_up_prefix, "field 'phoneNumberPrefix'", AppCompatSpinner.class);
        target.email = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_email, source, "field 'email'"), R.id.sign_up_email, "field 'email'", TextInputEditText.class);
        target.password = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_password, source, "field 'password'"), R.id.sign_up_password, "field 'password'", TextInputEditText.class);
        target.repeatPassword = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_repeat_password, source, "field 'repeatPassword'"), R.id.sign_up_repeat_password, "field 'repeatPassword'", TextInputEditText.class);
        // The Facebook and Google entries are ConstraintLayout containers, so their click
        // listeners sit on the layouts rather than on the label text views.
        target.facebook = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_facebook, source, "field 'facebook'"), R.id.sign_up_facebook, "field 'facebook'", ConstraintLayout.class);
        target.google = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_google, source, "field 'google'"), R.id.sign_up_google, "field 'google'", ConstraintLayout.class);
        // signUp carries ClickActionListener index 4 and is the button that EditorActionListener
        // clicks on Done.
        target.signUp = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_button, source, "field 'signUp'"), R.id.sign_up_button, "field 'signUp'", MaterialButton.class);
        target.guest = ViewFinder.castView(ViewFinder.findRequiredView(R.id.sign_up_guest, source, "field 'guest'"), R.id.sign_up_guest, "field 'guest'", MaterialButton.class);
    }
}
