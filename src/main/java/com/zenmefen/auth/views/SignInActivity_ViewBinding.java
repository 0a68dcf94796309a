/*
 * Assigns SignInActivity's view fields from its root view by numeric resource id, in the shape of
 * a ButterKnife Unbinder. The optional back button comes first, and each remaining field is looked
 * up as required and then cast to its type.
 */
package com.zenmefen.auth.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import binding.ViewFinder;

/**
 * Its unbind does nothing, so the views stay referenced by the activity.
 */
public class SignInActivity_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }


    /**
     * Has the same (target, root view) shape that ButterKnife.bind expects for a binding class
     * named after its target.
     */
    public SignInActivity_ViewBinding(SignInActivity target, View source) {
        // back alone uses the optional lookup; every other field must be present in the layout.
        target.back = ViewFinder.findOptionalViewAsType(source, 2131362042, "field 'back'", ImageButton.class);
        View view;
        view = ViewFinder.findRequiredView(2131363603, source, "field 'message'");
        target.message = ViewFinder.castView(view, 2131363603, "field 'message'", TextView.class);
        view = ViewFinder.findRequiredView(2131362801, source, "field 'emailError'");
        target.emailError = ViewFinder.castView(view, 2131362801, "field 'emailError'", TextView.class);
        // Uses the same id as the register layout's password error label.
        view = ViewFinder.findRequiredView(2131363943, source, "field 'passwordError'");
        target.passwordError = ViewFinder.castView(view, 2131363943, "field 'passwordError'", TextView.class);
        view = ViewFinder.findRequiredView(2131363860, source, "field 'orGuest'");
        target.orGuest = ViewFinder.castView(view, 2131363860, "field 'orGuest'", TextView.class);
        view = ViewFinder.findRequiredView(2131363861, source, "field 'orSocial'");
        target.orSocial = ViewFinder.castView(view, 2131363861, "field 'orSocial'", TextView.class);
        view = ViewFinder.findRequiredView(2131364467, source, "field 'social'");
        target.social = ViewFinder.castView(view, 2131364467, "field 'social'", TextView.class);
        view = ViewFinder.findRequiredView(2131362922, source, "field 'facebookLabel'");
        target.facebookLabel = ViewFinder.castView(view, 2131362922, "field 'facebookLabel'", TextView.class);
        view = ViewFinder.findRequiredView(2131363074, source, "field 'googleLabel'");
        target.googleLabel = ViewFinder.castView(view, 2131363074, "field 'googleLabel'", TextView.class);
        view = ViewFinder.findRequiredView(2131361844, source, "field 'account'");
        target.account = ViewFinder.castView(view, 2131361844, "field 'account'", TextView.class);
        view = ViewFinder.findRequiredView(2131364422, source, "field 'signUp'");
        target.signUp = ViewFinder.castView(view, 2131364422, "field 'signUp'", TextView.class);
        view = ViewFinder.findRequiredView(2131363022, source, "field 'forgotPassword'");
        target.forgotPassword = ViewFinder.castView(view, 2131363022, "field 'forgotPassword'", TextView.class);
        // email and password are bound as TextInputEditText, not the plain EditText the register
        // screen uses.
        view = ViewFinder.findRequiredView(2131362799, source, "field 'email'");
        target.email = ViewFinder.castView(view, 2131362799, "field 'email'", TextInputEditText.class);
        view = ViewFinder.findRequiredView(2131363941, source, "field 'password'");
        target.password = ViewFinder.castView(view, 2131363941, "field 'password'", TextInputEditText.class);
        // Both action buttons are bound as MaterialButton.
        view = ViewFinder.findRequiredView(2131364421, source, "field 'signIn'");
        target.signIn = ViewFinder.castView(view, 2131364421, "field 'signIn'", MaterialButton.class);
        view = ViewFinder.findRequiredView(2131363093, source, "field 'guest'");
        target.guest = ViewFinder.castView(view, 2131363093, "field 'guest'", MaterialButton.class);
        // The facebook and google entries are ConstraintLayout containers, each with its own
        // TextView label bound above.
        view = ViewFinder.findRequiredView(2131362920, source, "field 'facebook'");
        target.facebook = ViewFinder.castView(view, 2131362920, "field 'facebook'", ConstraintLayout.class);
        view = ViewFinder.findRequiredView(2131363072, source, "field 'google'");
        target.google = ViewFinder.castView(view, 2131363072, "field 'google'", ConstraintLayout.class);
    }

}
