/*
 * Shows the customer's saved cards with a visible delete button on each row and no row selection.
 * RecyclerView calls onCreateViewHolder to inflate a row and bind its holder, then
 * onBindViewHolder to fill it from cards by position. The adapter itself is passed to each delete
 * listener, along with the row's position and card.
 */
package com.zenmefen.account.adapters;

import app.listeners2.CarDialogClickListener;
import app.dispatch3.RefreshListener;
import app.util.GeneralUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenmefen.R;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.ArrayList;

public final class AccountDeleteSavedCardsAdapter extends RecyclerView.Adapter {
    public RefreshListener listener;
    /**
     * Starts null and must be assigned before RecyclerView asks for a count, or getItemCount
     * throws.
     */
    public ArrayList cards;

    @Override
    public final int getItemCount() {
        return cards.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AccountDeleteSavedCardsAdapter$ViewHolderData accountDeleteSavedCardsAdapter$ViewHolderData = (AccountDeleteSavedCardsAdapter$ViewHolderData) viewHolder;
        CustomerCard customerCard = (CustomerCard) this.cards.get(i);
        // Every bind resets state that a recycled row may carry: delete is shown, the selection
        // mark is hidden and any row click is removed.
        accountDeleteSavedCardsAdapter$ViewHolderData.btnDelete.setVisibility(View.VISIBLE);
        accountDeleteSavedCardsAdapter$ViewHolderData.ivSelected.setVisibility(View.GONE);
        accountDeleteSavedCardsAdapter$ViewHolderData.main.setOnClickListener(null);
        // The listener captures the position at bind time together with this adapter and the card.
        accountDeleteSavedCardsAdapter$ViewHolderData.btnDelete.setOnClickListener(new CarDialogClickListener(i, 2, this, customerCard));

        accountDeleteSavedCardsAdapter$ViewHolderData.number.setText(customerCard.getAttributes().getLast4Digits());
        // The default logo is kept unless the brand equals "visa" or "mastercard" in any letter
        // case; any other brand, including null, keeps the default.
        int i2 = R.drawable.mada_card_logo_and;
        if ("visa".equalsIgnoreCase(customerCard.getAttributes().getBrand())) {
            i2 = R.drawable.ic_visa;
        } else if ("mastercard".equalsIgnoreCase(customerCard.getAttributes().getBrand())) {
            i2 = R.drawable.ic_master_card;
        }

        accountDeleteSavedCardsAdapter$ViewHolderData.ivCard.setImageResource(i2);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates the shared saved-card row layout; ButterKnife.bind then fills the holder's
        // fields, which onBindViewHolder uses without null checks.
        View inflate = GeneralUtils.inflateLayout(viewGroup, R.layout.item_account_saved_card, viewGroup, false);
        AccountDeleteSavedCardsAdapter$ViewHolderData accountDeleteSavedCardsAdapter$ViewHolderData = new AccountDeleteSavedCardsAdapter$ViewHolderData(inflate);
        ButterKnife.bind(accountDeleteSavedCardsAdapter$ViewHolderData, inflate);
        return accountDeleteSavedCardsAdapter$ViewHolderData;
    }
}
