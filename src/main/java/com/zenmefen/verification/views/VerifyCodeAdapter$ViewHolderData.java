/*
 * Row holder for a RecyclerView adapter that exposes one EditText field, otp, filled in by its
 * binding class.
 */
package com.zenmefen.verification.views;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class VerifyCodeAdapter$ViewHolderData extends RecyclerView.ViewHolder {
    @BindView(2131363917)
    EditText otp;

    public VerifyCodeAdapter$ViewHolderData(View itemView) {
        super(itemView);
    }
}
