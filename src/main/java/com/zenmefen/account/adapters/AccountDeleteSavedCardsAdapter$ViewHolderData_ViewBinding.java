/*
 * Looks up each view of a saved-card row by its id and assigns it into the holder's fields, then
 * clears them again in unbind. The binding keeps a reference to the holder so unbind can null the
 * holder's fields and detect a second call.
 */
package com.zenmefen.account.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zenmefen.R;

public class AccountDeleteSavedCardsAdapter$ViewHolderData_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind relies on this to reject a repeat
     * call.
     */
    private AccountDeleteSavedCardsAdapter$ViewHolderData target;

    public AccountDeleteSavedCardsAdapter$ViewHolderData_ViewBinding(AccountDeleteSavedCardsAdapter$ViewHolderData accountDeleteSavedCardsAdapter$ViewHolderData, View view) {
        this.target = accountDeleteSavedCardsAdapter$ViewHolderData;
        // ivCard uses the single findViewAsType call, while the other fields find the view first
        // and then cast it. Each lookup uses the row's id and the target type, and passes the
        // quoted field name along.
        accountDeleteSavedCardsAdapter$ViewHolderData.ivCard = (ImageView) binding.ViewFinder.findViewAsType(view, R.id.ivCard, "field 'ivCard'", ImageView.class);
        accountDeleteSavedCardsAdapter$ViewHolderData.number = (TextView) binding.ViewFinder.castView(binding.ViewFinder.findView(R.id.number, view, "field 'number'"), R.id.number, "field 'number'", TextView.class);
        accountDeleteSavedCardsAdapter$ViewHolderData.ivSelected = (ImageView) binding.ViewFinder.castView(binding.ViewFinder.findView(R.id.ivSelected, view, "field 'ivSelected'"), R.id.ivSelected, "field 'ivSelected'", ImageView.class);
        accountDeleteSavedCardsAdapter$ViewHolderData.main = (ConstraintLayout) binding.ViewFinder.castView(binding.ViewFinder.findView(R.id.main, view, "field 'main'"), R.id.main, "field 'main'", ConstraintLayout.class);
        accountDeleteSavedCardsAdapter$ViewHolderData.btnDelete = (ImageView) binding.ViewFinder.castView(binding.ViewFinder.findView(R.id.btnDelete, view, "field 'btnDelete'"), R.id.btnDelete, "field 'btnDelete'", ImageView.class);
    }

    /** Clears the bound fields; a second call finds them already cleared. */
    @Override
    public void unbind() {
        AccountDeleteSavedCardsAdapter$ViewHolderData target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding drops its reference to the holder, so any later unbind reaches the exception
        // above.
        this.target = null;
        target.ivCard = null;
        target.number = null;
        target.ivSelected = null;
        target.main = null;
        target.btnDelete = null;
    }
}
