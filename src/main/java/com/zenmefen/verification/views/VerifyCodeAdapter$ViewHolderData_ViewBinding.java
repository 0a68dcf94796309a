/*
 * Looks up the otp EditText under the given row root, using the same id as the holder's @BindView
 * annotation, and assigns it to the holder.
 */
package com.zenmefen.verification.views;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import binding.ViewFinder;

public class VerifyCodeAdapter$ViewHolderData_ViewBinding implements Unbinder {
    @Override
    public final void unbind() {
    }

    public VerifyCodeAdapter$ViewHolderData_ViewBinding(VerifyCodeAdapter$ViewHolderData viewHolder, View root) {
        viewHolder.otp = ViewFinder.findRequiredViewAsType(root, 2131363917, "field 'otp'", EditText.class);
    }
}
