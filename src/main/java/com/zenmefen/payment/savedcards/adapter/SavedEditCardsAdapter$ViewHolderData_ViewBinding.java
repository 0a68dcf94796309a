/*
 * Binder for the holder. The constructor looks up the row's ivCard view as an ImageView through
 * ViewFinder, and unbind releases nothing.
 */
package com.zenmefen.payment.savedcards.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.zenmefen.R;

import binding.ViewFinder;

public class SavedEditCardsAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public SavedEditCardsAdapter$ViewHolderData_ViewBinding(SavedEditCardsAdapter$ViewHolderData vh, View v) {
        ImageView ivCard = (ImageView) ViewFinder.findViewAsType(v, R.id.ivCard, "field 'ivCard'", ImageView.class);
        throw null;
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
