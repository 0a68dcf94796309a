/*
 * Connects a CodeDialogFragment to the views inside a given root. The constructor looks up
 * eighteen views by id, casts each one to the field's widget type and stores it on the fragment.
 * Later, unbind sets those same eighteen fields back to null. The fragment is kept in a field
 * because unbind takes no arguments and needs it to reach those fields. Every field set in the
 * constructor has a matching null assignment in unbind, so adding or removing a bound view means
 * editing both places.
 */
package com.zenmefen.verification.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ViewFinder;

public class CodeDialogFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields the constructor fills in; only unbind reads it back.
     */
    private CodeDialogFragment target;

    /**
     * Clears every bound field so the fragment drops its view references after unbind.
     */
    @Override
    public final void unbind() {
        // Copies the stored fragment into a local, then clears the fields in the same order the
        // constructor looks them up.
        CodeDialogFragment target = this.target;
        target.container = null;
        target.content = null;
        target.card = null;
        target.codeContainer = null;
        target.close = null;
        target.title = null;
        target.codeError = null;
        target.countMessage = null;
        target.count = null;
        target.resendMessage = null;
        target.resend = null;
        target.phoneNumber = null;
        target.code = null;
        target.back = null;
        target.sendConfirm = null;
        target.countContainer = null;
        target.resendContainer = null;
        target.label = null;
    }

    /**
     * The root view passed in must hold every id used below. The fragment is stored first so that
     * unbind can later clear the same fields.
     */
    public CodeDialogFragment_ViewBinding(CodeDialogFragment codeDialogFragment, View view) {
        this.target = codeDialogFragment;
        // container uses the single lookup-and-cast call. Every later field uses findRequiredView
        // followed by castView, passing the id and the quoted field label twice; both copies must
        // stay identical.
        codeDialogFragment.container = ViewFinder.findRequiredViewAsType(view, 2131362459, "field 'container'", ConstraintLayout.class);
        codeDialogFragment.content = ViewFinder.castView(ViewFinder.findRequiredView(2131362470, view, "field 'content'"), 2131362470, "field 'content'", ConstraintLayout.class);
        codeDialogFragment.card = ViewFinder.castView(ViewFinder.findRequiredView(2131362213, view, "field 'card'"), 2131362213, "field 'card'", CardView.class);
        codeDialogFragment.codeContainer = ViewFinder.castView(ViewFinder.findRequiredView(2131362400, view, "field 'codeContainer'"), 2131362400, "field 'codeContainer'", CardView.class);
        codeDialogFragment.close = ViewFinder.castView(ViewFinder.findRequiredView(2131362386, view, "field 'close'"), 2131362386, "field 'close'", ImageButton.class);
        codeDialogFragment.title = ViewFinder.castView(ViewFinder.findRequiredView(2131364660, view, "field 'title'"), 2131364660, "field 'title'", TextView.class);
        codeDialogFragment.codeError = ViewFinder.castView(ViewFinder.findRequiredView(2131362401, view, "field 'codeError'"), 2131362401, "field 'codeError'", TextView.class);
        codeDialogFragment.countMessage = ViewFinder.castView(ViewFinder.findRequiredView(2131362486, view, "field 'countMessage'"), 2131362486, "field 'countMessage'", TextView.class);
        codeDialogFragment.count = ViewFinder.castView(ViewFinder.findRequiredView(2131362484, view, "field 'count'"), 2131362484, "field 'count'", TextView.class);
        codeDialogFragment.resendMessage = ViewFinder.castView(ViewFinder.findRequiredView(2131364233, view, "field 'resendMessage'"), 2131364233, "field 'resendMessage'", TextView.class);
        codeDialogFragment.resend = ViewFinder.castView(ViewFinder.findRequiredView(2131364230, view, "field 'resend'"), 2131364230, "field 'resend'", TextView.class);
        codeDialogFragment.phoneNumber = ViewFinder.castView(ViewFinder.findRequiredView(2131363993, view, "field 'phoneNumber'"), 2131363993, "field 'phoneNumber'", TextView.class);
        // The class argument here is EditText, unlike the TextView fields around it, so the view
        // under this id has to be an EditText or a subclass of it.
        codeDialogFragment.code = ViewFinder.castView(ViewFinder.findRequiredView(2131362399, view, "field 'code'"), 2131362399, "field 'code'", EditText.class);
        codeDialogFragment.back = ViewFinder.castView(ViewFinder.findRequiredView(2131362042, view, "field 'back'"), 2131362042, "field 'back'", Button.class);
        codeDialogFragment.sendConfirm = ViewFinder.castView(ViewFinder.findRequiredView(2131364374, view, "field 'sendConfirm'"), 2131364374, "field 'sendConfirm'", Button.class);
        codeDialogFragment.countContainer = ViewFinder.castView(ViewFinder.findRequiredView(2131362485, view, "field 'countContainer'"), 2131362485, "field 'countContainer'", LinearLayout.class);
        codeDialogFragment.resendContainer = ViewFinder.castView(ViewFinder.findRequiredView(2131364232, view, "field 'resendContainer'"), 2131364232, "field 'resendContainer'", LinearLayout.class);
        codeDialogFragment.label = ViewFinder.castView(ViewFinder.findRequiredView(2131363358, view, "field 'label'"), 2131363358, "field 'label'", TextView.class);
    }
}
