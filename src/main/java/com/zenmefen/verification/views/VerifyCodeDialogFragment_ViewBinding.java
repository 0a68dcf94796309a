/*
 * Binds VerifyCodeDialogFragment's view fields by looking up each id in the inflated layout and
 * casting the view to the field's type, following ButterKnife's convention of one _ViewBinding
 * class per bound class. The constructor does all the binding in one pass. unbind does nothing, so
 * the fields keep their views after unbinding.
 */
package com.zenmefen.verification.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewFinder;
import butterknife.Unbinder;
import com.zenmefen.R;

public class VerifyCodeDialogFragment_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    /**
     * view must be the root inflated from the dialog's layout. Each lookup passes the id together
     * with a "field '<name>'" string naming the field it fills.
     */
    public VerifyCodeDialogFragment_ViewBinding(final VerifyCodeDialogFragment veryfyCodeDialogFragment, View view) {
        // close is the only field looked up with findOptionalViewAsType. All the others go through
        // findRequiredView, and all of those except spaceOne and spaceTwo are then passed to
        // castView with their target class.
        veryfyCodeDialogFragment.close = (ImageView) ViewFinder.findOptionalViewAsType(view, R.id.close, "field 'close'", ImageView.class);
        veryfyCodeDialogFragment.title = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.title, view, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        // card must be a CardView, because the show and dismiss animations in the fragment run on
        // it.
        veryfyCodeDialogFragment.card = (CardView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.card, view, "field 'card'"), R.id.card, "field 'card'", CardView.class);
        veryfyCodeDialogFragment.container = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.container, view, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        // content takes the view with id scroll, so here the field name and the id name differ.
        veryfyCodeDialogFragment.content = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.scroll, view, "field 'content'"), R.id.scroll, "field 'content'", ConstraintLayout.class);
        veryfyCodeDialogFragment.codeError = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.error, view, "field 'codeError'"), R.id.error, "field 'codeError'", TextView.class);
        veryfyCodeDialogFragment.countMessage = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.count_message, view, "field 'countMessage'"), R.id.count_message, "field 'countMessage'", TextView.class);
        veryfyCodeDialogFragment.count = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.count, view, "field 'count'"), R.id.count, "field 'count'", TextView.class);
        veryfyCodeDialogFragment.countContainer = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.count_container, view, "field 'countContainer'"), R.id.count_container, "field 'countContainer'", LinearLayout.class);
        veryfyCodeDialogFragment.resendContainer = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.resend_container, view, "field 'resendContainer'"), R.id.resend_container, "field 'resendContainer'", LinearLayout.class);
        veryfyCodeDialogFragment.resendMessage = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.resend_message, view, "field 'resendMessage'"), R.id.resend_message, "field 'resendMessage'", TextView.class);
        veryfyCodeDialogFragment.resend = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.resend, view, "field 'resend'"), R.id.resend, "field 'resend'", TextView.class);
        veryfyCodeDialogFragment.cancel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.cancel, view, "field 'cancel'"), R.id.cancel, "field 'cancel'", TextView.class);
        veryfyCodeDialogFragment.confirm = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.confirm, view, "field 'confirm'"), R.id.confirm, "field 'confirm'", TextView.class);
        // otpList must be a RecyclerView, because setupViews gives it a GridLayoutManager and the
        // OtpAdapter.
        veryfyCodeDialogFragment.otpList = (RecyclerView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.otp_list, view, "field 'otpList'"), R.id.otp_list, "field 'otpList'", RecyclerView.class);
        // spaceTwo and spaceOne are plain View fields, so no cast is needed. spaceTwo takes id
        // three and spaceOne takes id two.
        veryfyCodeDialogFragment.spaceTwo = ViewFinder.findRequiredView(R.id.three, view, "field 'spaceTwo'");
        veryfyCodeDialogFragment.spaceOne = ViewFinder.findRequiredView(R.id.two, view, "field 'spaceOne'");
        veryfyCodeDialogFragment.phoneNumberContainer = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.phone_number_container, view, "field 'phoneNumberContainer'"), R.id.phone_number_container, "field 'phoneNumberContainer'", ConstraintLayout.class);
        veryfyCodeDialogFragment.otpListLayout = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.otp_list_layout, view, "field 'otpListLayout'"), R.id.otp_list_layout, "field 'otpListLayout'", ConstraintLayout.class);
        veryfyCodeDialogFragment.label = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.label, view, "field 'label'"), R.id.label, "field 'label'", TextView.class);
        veryfyCodeDialogFragment.phoneNumberPrefix = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.phone_number_prefix, view, "field 'phoneNumberPrefix'"), R.id.phone_number_prefix, "field 'phoneNumberPrefix'", TextView.class);
        // phoneNumber must be an EditText, because setupViews sets a length filter and an
        // editor-action listener on it and showLoading clears its text.
        veryfyCodeDialogFragment.phoneNumber = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.phone_number, view, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
        veryfyCodeDialogFragment.sendCode = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.send_code, view, "field 'sendCode'"), R.id.send_code, "field 'sendCode'", TextView.class);
        // buttonsContainer holds cancel and confirm; setupViews and showLoading switch its
        // visibility along with the other state views.
        veryfyCodeDialogFragment.buttonsContainer = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.buttons_container, view, "field 'buttonsContainer'"), R.id.buttons_container, "field 'buttonsContainer'", ConstraintLayout.class);
    }
}
