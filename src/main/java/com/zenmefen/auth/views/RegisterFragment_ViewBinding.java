/*
 * Does by hand what ButterKnife.bind needs for RegisterFragment. It finds each view of the
 * inflated register layout by numeric resource id and stores it, cast to the field's type, into
 * the fragment's matching field. ButterKnife finds this class by its name, the target class plus
 * "_ViewBinding", and builds it with the fragment and its root view. The fragment's @BindView
 * fields are filled only by this constructor.
 */
package com.zenmefen.auth.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import binding.ViewFinder;

/**
 * Returned to ButterKnife.bind as the fragment's Unbinder.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }


    /**
     * Runs inside ButterKnife.bind, during onCreateView. Every field RegisterFragment reads in
     * onViewCreated, onResume or setupViews must be assigned here first.
     */
    public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
        // Only container uses the optional lookup; every other field goes through findRequiredView
        // followed by castView. The single view variable is reused for each lookup before its
        // cast.
        target.container = ViewFinder.findOptionalViewAsType(source, 2131362459, "field 'container'", LinearLayout.class);
        View view;
        // The quoted text names the target field, so a lookup or cast that fails can say which
        // field it was for.
        view = ViewFinder.findRequiredView(2131363051, source, "field 'fullNameLabel'");
        target.fullNameLabel = ViewFinder.castView(view, 2131363051, "field 'fullNameLabel'", TextView.class);
        view = ViewFinder.findRequiredView(2131363050, source, "field 'fullNameError'");
        target.fullNameError = ViewFinder.castView(view, 2131363050, "field 'fullNameError'", TextView.class);
        view = ViewFinder.findRequiredView(2131363997, source, "field 'phoneNumberLabel'");
        target.phoneNumberLabel = ViewFinder.castView(view, 2131363997, "field 'phoneNumberLabel'", TextView.class);
        // phoneNumberPrefix is declared near the end of RegisterFragment, but it is bound here
        // with the other phone views.
        view = ViewFinder.findRequiredView(2131363999, source, "field 'phoneNumberPrefix'");
        target.phoneNumberPrefix = ViewFinder.castView(view, 2131363999, "field 'phoneNumberPrefix'", Spinner.class);
        view = ViewFinder.findRequiredView(2131363995, source, "field 'phoneNumberError'");
        target.phoneNumberError = ViewFinder.castView(view, 2131363995, "field 'phoneNumberError'", TextView.class);
        view = ViewFinder.findRequiredView(2131364998, source, "field 'emailAddressLabel'");
        target.emailAddressLabel = ViewFinder.castView(view, 2131364998, "field 'emailAddressLabel'", TextView.class);
        // emailAddressError is bound even when the email field is hidden, because showEmailError
        // and showInfoMessage write to it in either login mode.
        view = ViewFinder.findRequiredView(2131364997, source, "field 'emailAddressError'");
        target.emailAddressError = ViewFinder.castView(view, 2131364997, "field 'emailAddressError'", TextView.class);
        view = ViewFinder.findRequiredView(2131363944, source, "field 'passwordLabel'");
        target.passwordLabel = ViewFinder.castView(view, 2131363944, "field 'passwordLabel'", TextView.class);
        view = ViewFinder.findRequiredView(2131363943, source, "field 'passwordError'");
        target.passwordError = ViewFinder.castView(view, 2131363943, "field 'passwordError'", TextView.class);
        view = ViewFinder.findRequiredView(2131363858, source, "field 'or'");
        target.or = ViewFinder.castView(view, 2131363858, "field 'or'", TextView.class);
        view = ViewFinder.findRequiredView(2131363049, source, "field 'fullNameContainer'");
        target.fullNameContainer = ViewFinder.castView(view, 2131363049, "field 'fullNameContainer'", CardView.class);
        view = ViewFinder.findRequiredView(2131363994, source, "field 'phoneNumberContainer'");
        target.phoneNumberContainer = ViewFinder.castView(view, 2131363994, "field 'phoneNumberContainer'", CardView.class);
        view = ViewFinder.findRequiredView(2131364996, source, "field 'emailAddressContainer'");
        target.emailAddressContainer = ViewFinder.castView(view, 2131364996, "field 'emailAddressContainer'", CardView.class);
        view = ViewFinder.findRequiredView(2131363942, source, "field 'passwordContainer'");
        target.passwordContainer = ViewFinder.castView(view, 2131363942, "field 'passwordContainer'", CardView.class);
        view = ViewFinder.findRequiredView(2131362967, source, "field 'firstName'");
        target.firstName = ViewFinder.castView(view, 2131362967, "field 'firstName'", EditText.class);
        view = ViewFinder.findRequiredView(2131363993, source, "field 'phoneNumber'");
        target.phoneNumber = ViewFinder.castView(view, 2131363993, "field 'phoneNumber'", EditText.class);
        view = ViewFinder.findRequiredView(2131364995, source, "field 'emailAddress'");
        target.emailAddress = ViewFinder.castView(view, 2131364995, "field 'emailAddress'", EditText.class);
        // The password and password-error ids here, 2131363941 and 2131363943, are the same
        // numbers the sign-in binding uses for its own password fields.
        view = ViewFinder.findRequiredView(2131363941, source, "field 'password'");
        target.password = ViewFinder.castView(view, 2131363941, "field 'password'", EditText.class);
        view = ViewFinder.findRequiredView(2131364212, source, "field 'register'");
        target.register = ViewFinder.castView(view, 2131364212, "field 'register'", Button.class);
        // google is bound as a CardView. RegisterFragment shows, hides or animates it according to
        // the social login setting.
        view = ViewFinder.findRequiredView(2131363069, source, "field 'google'");
        target.google = ViewFinder.castView(view, 2131363069, "field 'google'", CardView.class);
        view = ViewFinder.findRequiredView(2131364764, source, "field 'tvGoogle'");
        target.tvGoogle = ViewFinder.castView(view, 2131364764, "field 'tvGoogle'", TextView.class);
        view = ViewFinder.findRequiredView(2131363371, source, "field 'languageContainer'");
        target.languageContainer = ViewFinder.castView(view, 2131363371, "field 'languageContainer'", ConstraintLayout.class);
        // The segmented group and its three buttons are all required. setupViews both positions
        // the group and toggles the buttons.
        view = ViewFinder.findRequiredView(2131363372, source, "field 'languageSegmented'");
        target.languageSegmented = ViewFinder.castView(view, 2131363372, "field 'languageSegmented'", SegmentedButtonGroup.class);
        view = ViewFinder.findRequiredView(2131363437, source, "field 'linearLayout2'");
        target.linearLayout2 = ViewFinder.castView(view, 2131363437, "field 'linearLayout2'", LinearLayout.class);
        view = ViewFinder.findRequiredView(2131363290, source, "field 'ivHidePassword'");
        target.ivHidePassword = ViewFinder.castView(view, 2131363290, "field 'ivHidePassword'", ImageView.class);
        view = ViewFinder.findRequiredView(2131363035, source, "field 'french'");
        target.french = ViewFinder.castView(view, 2131363035, "field 'french'", SegmentedButton.class);
        view = ViewFinder.findRequiredView(2131362020, source, "field 'arabic'");
        target.arabic = ViewFinder.castView(view, 2131362020, "field 'arabic'", SegmentedButton.class);
        view = ViewFinder.findRequiredView(2131362833, source, "field 'english'");
        target.english = ViewFinder.castView(view, 2131362833, "field 'english'", SegmentedButton.class);
    }

}
