/*
 * Abstract RecyclerView holder that only hands its row view to the superclass; subclasses add the
 * row's bindings.
 */
package com.zenmefen.payment.savedcards.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SavedCardsAdapter$ViewHolderData extends RecyclerView.ViewHolder {
    protected SavedCardsAdapter$ViewHolderData(View itemView) {
        super(itemView);
    }
}
