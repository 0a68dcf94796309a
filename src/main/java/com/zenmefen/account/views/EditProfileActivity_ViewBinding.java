/*
 * Binds EditProfileActivity's views from a root view. The constructor looks up each view by the
 * same id that its field's @BindView annotation names, casts it to the field's type and stores it
 * on the target. Every field is set here once, so the activity can use them only after this runs.
 * The fields are package-private, so this class must stay in the same package as the activity.
 */
package com.zenmefen.account.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }


    /**
     * source must be the root of the inflated layout that holds every id below; each lookup passes
     * the id together with a label naming the field.
     */
    public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
        // Only title uses findViewAsType, which finds and casts in one call; every other field is
        // found first and then cast through castView.
        target.title = ViewFinder.findViewAsType(source, 2131364660, "field 'title'", TextView.class);
        target.back = ViewFinder.castView(ViewFinder.findView(2131362042, source, "field 'back'"),
                2131362042, "field 'back'", MaterialButton.class);
        // setupViews hides cart and gives back its click listener.
        target.cart = ViewFinder.castView(ViewFinder.findView(2131362274, source, "field 'cart'"),
                2131362274, "field 'cart'", ConstraintLayout.class);

        // firstNameLabel through phoneNumberLabel get translated text in setupTranslations, and
        // emailAddressLabel can also be hidden there by concept key.
        target.firstNameLabel = ViewFinder.castView(ViewFinder.findView(2131362970, source,
                "field 'firstNameLabel'"), 2131362970, "field 'firstNameLabel'", TextView.class);
        target.lastNameLabel = ViewFinder.castView(ViewFinder.findView(2131363378, source,
                "field 'lastNameLabel'"), 2131363378, "field 'lastNameLabel'", TextView.class);
        target.dateOfBirthLabel = ViewFinder.castView(ViewFinder.findView(2131362607, source,
                        "field 'dateOfBirthLabel'"), 2131362607, "field 'dateOfBirthLabel'",
                TextView.class);
        // dateOfBirth is a TextView, not an EditText: it shows the chosen date or a hint, and it
        // is the click target wired up in showDate.
        target.dateOfBirth = ViewFinder.castView(ViewFinder.findView(2131362605, source,
                "field 'dateOfBirth'"), 2131362605, "field 'dateOfBirth'", TextView.class);
        target.genderLabel = ViewFinder.castView(ViewFinder.findView(2131363056, source,
                "field 'genderLabel'"), 2131363056, "field 'genderLabel'", TextView.class);
        target.emailAddressLabel = ViewFinder.castView(ViewFinder.findView(2131364998, source,
                        "field 'emailAddressLabel'"), 2131364998, "field 'emailAddressLabel'",
                TextView.class);
        target.phoneNumberLabel = ViewFinder.castView(ViewFinder.findView(2131363997, source,
                        "field 'phoneNumberLabel'"), 2131363997, "field 'phoneNumberLabel'",
                TextView.class);

        // firstNameError, newPasswordError and confirmPasswordError are the error views that
        // showZipCode, showType and showStreet show or hide.
        target.firstNameError = ViewFinder.castView(ViewFinder.findView(2131362969, source,
                "field 'firstNameError'"), 2131362969, "field 'firstNameError'", TextView.class);
        target.lastNameError = ViewFinder.castView(ViewFinder.findView(2131363377, source,
                "field 'lastNameError'"), 2131363377, "field 'lastNameError'", TextView.class);
        target.phoneNumberError = ViewFinder.castView(ViewFinder.findView(2131363995, source,
                        "field 'phoneNumberError'"), 2131363995, "field 'phoneNumberError'",
                TextView.class);
        target.emailError = ViewFinder.castView(ViewFinder.findView(2131362801, source,
                "field 'emailError'"), 2131362801, "field 'emailError'", TextView.class);
        target.newPasswordError = ViewFinder.castView(ViewFinder.findView(2131363769, source,
                        "field 'newPasswordError'"), 2131363769, "field 'newPasswordError'",
                TextView.class);
        target.confirmPasswordError = ViewFinder.castView(ViewFinder.findView(2131362445,
                        source, "field 'confirmPasswordError'"), 2131362445,
                "field 'confirmPasswordError'", TextView.class);

        // ActionClickListener reads firstName, lastName, phoneNumber and newPassword, and pressing
        // Done on confirmPassword triggers update.
        target.firstName = ViewFinder.castView(ViewFinder.findView(2131362967, source,
                "field 'firstName'"), 2131362967, "field 'firstName'", EditText.class);
        target.lastName = ViewFinder.castView(ViewFinder.findView(2131363375, source,
                "field 'lastName'"), 2131363375, "field 'lastName'", EditText.class);
        target.phoneNumber = ViewFinder.castView(ViewFinder.findView(2131363993, source,
                "field 'phoneNumber'"), 2131363993, "field 'phoneNumber'", EditText.class);
        target.email = ViewFinder.castView(ViewFinder.findView(2131364995, source,
                "field 'email'"), 2131364995, "field 'email'", EditText.class);
        target.newPassword = ViewFinder.castView(ViewFinder.findView(2131363767, source,
                "field 'newPassword'"), 2131363767, "field 'newPassword'", EditText.class);
        target.confirmPassword = ViewFinder.castView(ViewFinder.findView(2131362443, source,
                        "field 'confirmPassword'"), 2131362443, "field 'confirmPassword'",
                EditText.class);

        // genderContainer passes its click on to genderSpinner, which holds the placeholder and
        // two gender entries.
        target.genderContainer = ViewFinder.castView(ViewFinder.findView(2131363055, source,
                "field 'genderContainer'"), 2131363055, "field 'genderContainer'",
                LinearLayout.class);
        target.passwordContainer = ViewFinder.castView(ViewFinder.findView(2131363942, source,
                        "field 'passwordContainer'"), 2131363942, "field 'passwordContainer'",
                LinearLayout.class);

        target.genderSpinner = ViewFinder.castView(ViewFinder.findView(2131363057, source,
                "field 'genderSpinner'"), 2131363057, "field 'genderSpinner'", Spinner.class);
        // emailContainer is hidden together with emailAddressLabel for one concept key.
        target.emailContainer = ViewFinder.castView(ViewFinder.findView(2131364996, source,
                "field 'emailContainer'"), 2131364996, "field 'emailContainer'", CardView.class);

        // update submits the profile; delete is shown only for "full" accounts.
        target.update = ViewFinder.castView(ViewFinder.findView(2131364980, source, "field 'update'"),
                2131364980, "field 'update'", MaterialButton.class);
        target.delete = ViewFinder.castView(ViewFinder.findView(2131362619, source, "field 'delete'"),
                2131362619, "field 'delete'", MaterialButton.class);

        // addressLabel and rvAddresses are shown or hidden together by showLocations and
        // showDeleteConfirmation.
        target.addressLabel = ViewFinder.castView(ViewFinder.findView(2131362071, source,
                "field 'addressLabel'"), 2131362071, "field 'addressLabel'", TextView.class);
        target.rvAddresses = ViewFinder.castView(ViewFinder.findView(2131364264, source,
                "field 'rvAddresses'"), 2131364264, "field 'rvAddresses'", RecyclerView.class);

        // savedCardsLabel is hidden when the card list is empty, and rvSavedCards gets its adapter
        // in setupViews.
        target.savedCardsLabel = ViewFinder.castView(ViewFinder.findView(2131364302, source,
                        "field 'savedCardsLabel'"), 2131364302, "field 'savedCardsLabel'",
                TextView.class);
        target.rvSavedCards = ViewFinder.castView(ViewFinder.findView(2131364277, source,
                "field 'rvSavedCards'"), 2131364277, "field 'rvSavedCards'", RecyclerView.class);
    }
}
