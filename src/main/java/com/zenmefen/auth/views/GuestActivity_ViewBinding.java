/*
 * Binds the views of the guest login layout to the package-private fields of GuestActivity. It
 * looks each one up by resource id in the given root and casts it, through ViewFinder, to the type
 * that field declares. GuestActivity's fields carry matching @BindView ids, so an id or type
 * change must be made in both places.
 */
package com.zenmefen.auth.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.zenmefen.R;

public class GuestActivity_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }

  /**
   * source must already hold the inflated guest layout, because every lookup here is a required
   * one. target's fields are written directly, which is why they cannot be private.
   */
  public GuestActivity_ViewBinding(GuestActivity target, View source) {
    // Only this line uses the single-call lookup that takes the root before the id. The rest pass
    // the id first to findRequiredView and then cast, so keep each order as it is.
    target.back = ViewFinder.findRequiredViewAsType(source, R.id.guest_back, "field 'back'", Button.class);
    target.guest = ViewFinder.castView(ViewFinder.findRequiredView(R.id.guest_guest, source, "field 'guest'"), R.id.guest_guest, "field 'guest'", Button.class);
    target.google = ViewFinder.castView(ViewFinder.findRequiredView(R.id.guest_google, source, "field 'google'"), R.id.guest_google, "field 'google'", Button.class);
    target.title = ViewFinder.castView(ViewFinder.findRequiredView(R.id.guest_title, source, "field 'title'"), R.id.guest_title, "field 'title'", TextView.class);
    target.firstNameLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.guest_first_name_label, source, "field 'firstNameLabel'"), R.id.guest_first_name_label, "field 'firstNameLabel'", TextView.class);
    target.firstNameError = ViewFinder.castView(ViewFinder.findRequiredView(R.id.first_name_error, source, "field 'firstNameError'"), R.id.first_name_error, "field 'firstNameError'", TextView.class);
    target.phoneNumberLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.phone_number_label, source, "field 'phoneNumberLabel'"), R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
    // GuestActivity.setupViews later gives this spinner an adapter and a selection listener, which
    // works only once this field is set.
    target.phoneNumberPrefix = ViewFinder.castView(ViewFinder.findRequiredView(R.id.phone_number_prefix, source, "field 'phoneNumberPrefix'"), R.id.phone_number_prefix, "field 'phoneNumberPrefix'", Spinner.class);
    target.phoneNumberError = ViewFinder.castView(ViewFinder.findRequiredView(R.id.phone_number_error, source, "field 'phoneNumberError'"), R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    target.or = ViewFinder.castView(ViewFinder.findRequiredView(R.id.or, source, "field 'or'"), R.id.or, "field 'or'", TextView.class);
    target.firstNameContainer = ViewFinder.castView(ViewFinder.findRequiredView(R.id.first_name_container, source, "field 'firstNameContainer'"), R.id.first_name_container, "field 'firstNameContainer'", CardView.class);
    target.phoneNumberContainer = ViewFinder.castView(ViewFinder.findRequiredView(R.id.phone_number_container, source, "field 'phoneNumberContainer'"), R.id.phone_number_container, "field 'phoneNumberContainer'", CardView.class);
    target.firstName = ViewFinder.castView(ViewFinder.findRequiredView(R.id.guest_first_name, source, "field 'firstName'"), R.id.guest_first_name, "field 'firstName'", EditText.class);
    target.phoneNumber = ViewFinder.castView(ViewFinder.findRequiredView(R.id.phone_number, source, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
  }
}
