/*
 * Fills the seven @BindView fields of PhoneNumberActivity from a root view, using the same ids as
 * the annotations on those fields, and keeps no reference to the activity afterward.
 */
package com.zenmefen.verification.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import binding.ViewFinder;

public class PhoneNumberActivity_ViewBinding implements Unbinder {
    @Override
    public final void unbind() {
    }

    public PhoneNumberActivity_ViewBinding(PhoneNumberActivity phoneNumberActivity, View view) {
        // back uses the single lookup-and-cast call. The other six look up and then cast in two
        // steps, each pair repeating one id and one field label that must match.
        phoneNumberActivity.back = ViewFinder.findRequiredViewAsType(view, 2131362042, "field 'back'", ImageButton.class);
        phoneNumberActivity.title = ViewFinder.castView(ViewFinder.findRequiredView(2131364660, view, "field 'title'"), 2131364660, "field 'title'", TextView.class);
        phoneNumberActivity.enter = ViewFinder.castView(ViewFinder.findRequiredView(2131362839, view, "field 'enter'"), 2131362839, "field 'enter'", TextView.class);
        phoneNumberActivity.phoneNumberError = ViewFinder.castView(ViewFinder.findRequiredView(2131363995, view, "field 'phoneNumberError'"), 2131363995, "field 'phoneNumberError'", TextView.class);
        phoneNumberActivity.send = ViewFinder.castView(ViewFinder.findRequiredView(2131364370, view, "field 'send'"), 2131364370, "field 'send'", TextView.class);
        phoneNumberActivity.phoneNumber = ViewFinder.castView(ViewFinder.findRequiredView(2131363993, view, "field 'phoneNumber'"), 2131363993, "field 'phoneNumber'", EditText.class);
        // verify is cast to MaterialButton, matching its declared field type.
        phoneNumberActivity.verify = ViewFinder.castView(ViewFinder.findRequiredView(2131365006, view, "field 'verify'"), 2131365006, "field 'verify'", MaterialButton.class);
    }
}
