/*
 * Moves focus between code cells as keys are pressed. Delete on an empty cell moves to the
 * previous cell, and any other key on a filled cell moves to the next one. position and holder are
 * fixed when OtpAdapter binds the cell.
 */
package com.zenmefen.verification.views;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class OtpKeyListener implements View.OnKeyListener {
    public final OtpAdapter adapter;
    public final int position;
    public final VerifyCodeAdapter$ViewHolderData holder;

    public OtpKeyListener(int i, VerifyCodeAdapter$ViewHolderData verifyCodeAdapter$ViewHolderData, OtpAdapter otpAdapter) {
        this.adapter = otpAdapter;
        this.position = i;
        this.holder = verifyCodeAdapter$ViewHolderData;
    }

    @Override // android.view.View.OnKeyListener
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        ArrayList digits = this.adapter.digits;
        // The key action isn't checked, so both the press and the release of one key run this
        // logic.
        int keyCode = keyEvent.getKeyCode();
        int i2 = this.position;
        VerifyCodeAdapter$ViewHolderData verifyCodeAdapter$ViewHolderData = this.holder;
        // On an empty, non-first cell, delete moves focus left.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (i2 <= digits.size() - 1 && i2 != 0 && verifyCodeAdapter$ViewHolderData.otp.getText().toString().isEmpty()) {
                ((TextView) verifyCodeAdapter$ViewHolderData.otp.focusSearch(View.FOCUS_LEFT)).requestFocus();
            }
        } else if (i2 < digits.size() - 1 && !verifyCodeAdapter$ViewHolderData.otp.getText().toString().isEmpty()) {
            // The bound check leaves out the last cell, which has no cell to its right.
            try {
                ((TextView) verifyCodeAdapter$ViewHolderData.otp.focusSearch(View.FOCUS_RIGHT)).requestFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning false passes the key on to the EditText, so characters are still typed and
        // deleted as usual.
        return false;
    }
}
