/*
 * Connects each view in CodeActivity's layout to its matching field. The constructor looks up
 * every id in source, casts the view to the field's type, and passes the quoted field description
 * with each lookup. It has to run after the layout exists, because every id is resolved from
 * source when it is constructed.
 */
package com.zenmefen.verification.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.zenmefen.R;
import com.mukesh.OtpView;

public class CodeActivity_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }

    /**
     * Each assignment writes straight into a package-private field of target, so this class must
     * stay in the same package as CodeActivity.
     */
    public CodeActivity_ViewBinding(CodeActivity target, View source) {
        // back uses a combined find-and-cast call; every other field is looked up first and then
        // cast in a separate step.
        target.back = (ImageButton) ViewFinder.findViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
        target.title = (TextView) ViewFinder.castView(ViewFinder.findView(R.id.title, source, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.enter = (TextView) ViewFinder.castView(ViewFinder.findView(R.id.enter, source, "field 'enter'"), R.id.enter, "field 'enter'", TextView.class);
        target.sent = (TextView) ViewFinder.castView(ViewFinder.findView(R.id.sent, source, "field 'sent'"), R.id.sent, "field 'sent'", TextView.class);
        target.phoneNumber = (TextView) ViewFinder.castView(ViewFinder.findView(R.id.phone_number, source, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", TextView.class);
        target.countMessage = (TextView) ViewFinder.castView(ViewFinder.findView(R.id.count_message, source, "field 'countMessage'"), R.id.count_message, "field 'countMessage'", TextView.class);
        target.count = (TextView) ViewFinder.castView(ViewFinder.findView(R.id.count, source, "field 'count'"), R.id.count, "field 'count'", TextView.class);
        target.resendMessage = (TextView) ViewFinder.castView(ViewFinder.findView(R.id.resend_message, source, "field 'resendMessage'"), R.id.resend_message, "field 'resendMessage'", TextView.class);
        target.resend = (TextView) ViewFinder.castView(ViewFinder.findView(R.id.resend, source, "field 'resend'"), R.id.resend, "field 'resend'", TextView.class);
        target.code = (OtpView) ViewFinder.castView(ViewFinder.findView(R.id.code, source, "field 'code'"), R.id.code, "field 'code'", OtpView.class);
        target.countContainer = (LinearLayout) ViewFinder.castView(ViewFinder.findView(R.id.count_container, source, "field 'countContainer'"), R.id.count_container, "field 'countContainer'", LinearLayout.class);
        target.verify = (MaterialButton) ViewFinder.castView(ViewFinder.findView(R.id.verify, source, "field 'verify'"), R.id.verify, "field 'verify'", MaterialButton.class);
    }
}
