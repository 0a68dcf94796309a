/*
 * Shows saved cards read-only, using the same row layout as the deletable list, but with both the
 * delete button and the selection mark hidden and no listeners set. The card brand picks the logo
 * in the same way as in the deletable list.
 */
package com.zenmefen.account.adapters;

import app.util.GeneralUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenmefen.R;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.ArrayList;

public final class AccountSavedCardsAdapter extends RecyclerView.Adapter {
    /**
     * Starts null; getItemCount throws until it is assigned.
     */
    public ArrayList cards;

    @Override
    public final int getItemCount() {
        return cards.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int cardLogoRes) {
        AccountSavedCardsAdapter$ViewHolderData data = (AccountSavedCardsAdapter$ViewHolderData) viewHolder;
        CustomerCard customerCard = (CustomerCard) this.cards.get(cardLogoRes);
        data.btnDelete.setVisibility(View.GONE);
        data.ivSelected.setVisibility(View.GONE);
        data.number.setText(customerCard.getAttributes().getLast4Digits());
        // The position parameter has already been used to fetch the card, so it is reused to hold
        // the drawable id. A brand other than "visa" or "mastercard" in any letter case keeps the
        // default logo.
        cardLogoRes = R.drawable.mada_card_logo_and;
        if ("visa".equalsIgnoreCase(customerCard.getAttributes().getBrand())) {
            cardLogoRes = R.drawable.ic_visa;
        } else if ("mastercard".equalsIgnoreCase(customerCard.getAttributes().getBrand())) {
            cardLogoRes = R.drawable.ic_master_card;
        }

        data.ivCard.setImageResource(cardLogoRes);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int cardLogoRes) {
        View inflate = GeneralUtils.inflateLayout(viewGroup, R.layout.item_account_saved_card, viewGroup, false);
        AccountSavedCardsAdapter$ViewHolderData viewholder = new AccountSavedCardsAdapter$ViewHolderData(inflate);
        ButterKnife.bind(viewholder, inflate);
        return viewholder;
    }
}
