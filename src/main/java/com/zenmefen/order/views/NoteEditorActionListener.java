/*
 * Lets the Done key on the note field's keyboard act as a tap on the dialog's confirm button, then
 * hides the keyboard.
 */
package com.zenmefen.order.views;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class NoteEditorActionListener implements TextView.OnEditorActionListener {
    public final UpdateAddAddressDialogFragment view;

    public NoteEditorActionListener(UpdateAddAddressDialogFragment view) {
        this.view = view;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_DONE is consumed by returning true. Other actions return false, so the
        // editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // performClick runs confirm's own click listener, so Done follows the same submit path
            // as a tap.
            view.confirm.performClick();

            InputMethodManager inputManager = (InputMethodManager) view.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.note.getWindowToken(), 0);
            return true;
        }

        return false;
    }
}
