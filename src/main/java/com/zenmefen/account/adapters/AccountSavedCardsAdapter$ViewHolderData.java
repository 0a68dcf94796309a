/*
 * Holds the views of one row in the read-only saved-card list. Its ViewBinding fills these
 * package-private fields when ButterKnife.bind runs in the adapter; before that each field is
 * null.
 */
package com.zenmefen.account.adapters;

import com.zenmefen.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class AccountSavedCardsAdapter$ViewHolderData extends RecyclerView.ViewHolder {
    @BindView(R.id.btnDelete)
    ImageView btnDelete;
    @BindView(R.id.ivCard)
    ImageView ivCard;
    @BindView(R.id.ivSelected)
    ImageView ivSelected;
    @BindView(R.id.main)
    ConstraintLayout main;
    @BindView(R.id.number)
    TextView number;

    public AccountSavedCardsAdapter$ViewHolderData(View view) {
        super(view);
    }
}
