/*
 * Shows each code digit in its own EditText cell of a RecyclerView for VerifyCodeDialogFragment.
 * Each bind attaches a key listener that moves focus and a text watcher that stores the typed
 * digit and confirms once all cells are filled. The number of cells is the size of digits.
 */
package com.zenmefen.verification.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.WeakHashMap;

import com.zenmefen.R;
import app.util.GeneralUtils;

public final class OtpAdapter extends RecyclerView.Adapter {
    /**
     * fragment and digits are assigned from outside and must be set before the adapter is used,
     * because getItemCount reads digits directly.
     */
    public VerifyCodeDialogFragment fragment;
    public ArrayList digits;
    /**
     * Remembers the watcher attached to each cell's EditText. The weak keys let views that are no
     * longer referenced be garbage-collected.
     */
    private final WeakHashMap<Object, OtpTextWatcher> watchers = new WeakHashMap<>();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.digits.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VerifyCodeAdapter$ViewHolderData verifyCodeAdapter$ViewHolderData = (VerifyCodeAdapter$ViewHolderData) viewHolder;
        OtpTextWatcher otpTextWatcher = new OtpTextWatcher(i, verifyCodeAdapter$ViewHolderData, this);
        verifyCodeAdapter$ViewHolderData.otp.setOnKeyListener(new OtpKeyListener(i, verifyCodeAdapter$ViewHolderData, this));
        // A recycled cell still carries the watcher from its previous position. It is removed
        // first so it neither fires on the new text nor writes to the old position.
        OtpTextWatcher previousWatcher = this.watchers.get(verifyCodeAdapter$ViewHolderData.otp);
        if (previousWatcher != null) {
            verifyCodeAdapter$ViewHolderData.otp.removeTextChangedListener(previousWatcher);
        }
        // setText runs before the new watcher is attached, so filling the cell during bind doesn't
        // count as typing and can't trigger confirm.
        verifyCodeAdapter$ViewHolderData.otp.setText((String) this.digits.get(i));
        this.watchers.put(verifyCodeAdapter$ViewHolderData.otp, otpTextWatcher);
        verifyCodeAdapter$ViewHolderData.otp.addTextChangedListener(otpTextWatcher);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateLayout = GeneralUtils.inflateLayout(viewGroup, R.layout.view_send_code_edit_text_item, viewGroup, false);
        VerifyCodeAdapter$ViewHolderData verifyCodeAdapter$ViewHolderData = new VerifyCodeAdapter$ViewHolderData(inflateLayout);
        ButterKnife.bind(verifyCodeAdapter$ViewHolderData, inflateLayout);
        return verifyCodeAdapter$ViewHolderData;
    }
}
