/*
 * Assigns the message TextView and explore Button of VerifiedActivity from a root view, using the
 * same ids as their @BindView annotations, and holds no reference afterward.
 */
package com.zenmefen.verification.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewFinder;

public class VerifiedActivity_ViewBinding implements Unbinder {
    @Override
    public final void unbind() {
    }

    public VerifiedActivity_ViewBinding(VerifiedActivity verifiedActivity, View view) {
        verifiedActivity.message = ViewFinder.findRequiredViewAsType(view, 2131363603, "field 'message'", TextView.class);
        verifiedActivity.explore = ViewFinder.castView(ViewFinder.findRequiredView(2131362918, view, "field 'explore'"), 2131362918, "field 'explore'", Button.class);
    }
}
