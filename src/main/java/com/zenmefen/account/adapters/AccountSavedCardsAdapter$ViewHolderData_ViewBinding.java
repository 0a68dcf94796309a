/*
 * Finds each view of a saved-card row by its id and assigns it into the holder, then clears the
 * holder's fields in unbind. The stored reference to the holder is what lets unbind reject a
 * second call.
 */
package com.zenmefen.account.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zenmefen.R;

public class AccountSavedCardsAdapter$ViewHolderData_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled on the first unbind.
     */
    private AccountSavedCardsAdapter$ViewHolderData target;

    public AccountSavedCardsAdapter$ViewHolderData_ViewBinding(AccountSavedCardsAdapter$ViewHolderData accountSavedCardsAdapter$ViewHolderData, View view) {
        this.target = accountSavedCardsAdapter$ViewHolderData;
        // ivCard comes from findViewAsType, while the other fields are found and then cast. Each
        // lookup uses the row's id and the target type, and passes the quoted field name along.
        accountSavedCardsAdapter$ViewHolderData.ivCard = (ImageView) binding.ViewFinder.findViewAsType(view, R.id.ivCard, "field 'ivCard'", ImageView.class);
        accountSavedCardsAdapter$ViewHolderData.number = (TextView) binding.ViewFinder.castView(binding.ViewFinder.findView(R.id.number, view, "field 'number'"), R.id.number, "field 'number'", TextView.class);
        accountSavedCardsAdapter$ViewHolderData.ivSelected = (ImageView) binding.ViewFinder.castView(binding.ViewFinder.findView(R.id.ivSelected, view, "field 'ivSelected'"), R.id.ivSelected, "field 'ivSelected'", ImageView.class);
        accountSavedCardsAdapter$ViewHolderData.main = (ConstraintLayout) binding.ViewFinder.castView(binding.ViewFinder.findView(R.id.main, view, "field 'main'"), R.id.main, "field 'main'", ConstraintLayout.class);
        accountSavedCardsAdapter$ViewHolderData.btnDelete = (ImageView) binding.ViewFinder.castView(binding.ViewFinder.findView(R.id.btnDelete, view, "field 'btnDelete'"), R.id.btnDelete, "field 'btnDelete'", ImageView.class);
    }

    /** Clears the bound fields; a second call finds them already cleared. */
    @Override
    public void unbind() {
        AccountSavedCardsAdapter$ViewHolderData target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first means a repeat unbind reaches the exception above.
        this.target = null;
        target.ivCard = null;
        target.number = null;
        target.ivSelected = null;
        target.main = null;
        target.btnDelete = null;
    }
}
