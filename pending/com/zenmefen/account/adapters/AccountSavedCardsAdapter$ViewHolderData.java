package com.zenmefen.account.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holds one saved-card row. The fields are package-private so the binding class in this package
 * can assign them.
 */
public class AccountSavedCardsAdapter$ViewHolderData extends RecyclerView.ViewHolder {
    @BindView
    ImageView btnDelete;
    @BindView
    ImageView ivCard;
    @BindView
    ImageView ivSelected;
    @BindView
    ConstraintLayout main;
    @BindView
    TextView number;

    public AccountSavedCardsAdapter$ViewHolderData(View view) {
        super(view);
    }
}
